/*
 * Passes the Throwable from a completion callback to the owning scope's onError. Which errors get
 * passed depends on the mode. It returns kotlin.Unit in every case, so it fits a function-style
 * Transform.
 */
package unnamed;

public final class CompletionHandlerAdapter implements Transform {
    public final int mode;
    public final Scope owner;

    public CompletionHandlerAdapter(Scope scope, int mode) {
        this.mode = mode;
        this.owner = scope;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Scope scope = this.owner;
        // A null Throwable means normal completion and is ignored in every mode. Mode 0 passes on
        // any error. Mode 1 drops the error once the scope reports isCompleted. Every other mode
        // drops it once isFinished is true.
        switch (this.mode) {
            case 0:
                if (th != null) {
                    scope.onError(th);
                }
                return unit;
            case 1:
                if (th != null && !scope.isCompleted()) {
                    scope.onError(th);
                }
                return unit;
            default:
                if (th != null && !scope.isFinished()) {
                    scope.onError(th);
                }
                return unit;
        }
    }
}

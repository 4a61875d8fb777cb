/*
 * RuntimeException whose getCause reports the rootCause field, which is null until assigned.
 */
package unnamed;

public final class ChainedException extends RuntimeException {
    public ErrorInfo rootCause;

    @Override
    public final Throwable getCause() {
        return this.rootCause;
    }

    public ChainedException(String message) {
        super(message);
    }
}

/*
 * An empty scope context: a fold returns the initial value untouched, a lookup finds nothing,
 * removing a key leaves it as it is, and adding a context yields that context.
 */
package unnamed;

/** The ScopeContext with no elements. */
public final class BlankContext implements ScopeContext {
    public static final BlankContext INSTANCE = new BlankContext();

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public ScopeElement get(ScopeKey key) {
        return null;
    }

    @Override
    public ScopeContext minusKey(ScopeKey key) {
        return this;
    }

    @Override
    public ScopeContext plus(ScopeContext context) {
        return context;
    }
}

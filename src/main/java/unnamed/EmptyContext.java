/*
 * A context element that is its own key. fold applies the operation once, to itself. get and
 * minusKey match only this element, and removing it yields BlankContext.INSTANCE.
 */
package unnamed;

public final class EmptyContext implements ScopeElement, ScopeKey {
    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ScopeElement get(ScopeKey key) {
        if (KotlinChecks.areEqual(this, key)) {
            return this;
        }
        return null;
    }

    @Override
    public ScopeKey getKey() {
        return this;
    }

    @Override
    public ScopeContext minusKey(ScopeKey key) {
        return KotlinChecks.areEqual(this, key) ? BlankContext.INSTANCE : this;
    }

    @Override
    public ScopeContext plus(ScopeContext context) {
        // Adding BlankContext.INSTANCE returns this unchanged; any other context is folded onto
        // this with ContextCombiner(1).
        return context == BlankContext.INSTANCE ? this : (ScopeContext) context.fold(this, new ContextCombiner(1));
    }

    public static final EmptyContext INSTANCE = new EmptyContext();
}

package unnamed;

/** An indexed set of elements, each found by its key (as kotlin.coroutines.CoroutineContext). */
public interface ScopeContext {
    Object fold(Object initial, FoldOperation operation);

    ScopeElement get(ScopeKey key);

    ScopeContext minusKey(ScopeKey key);

    /** This context with the other's elements added; an added element replaces one of the same key. */
    default ScopeContext plus(ScopeContext context) {
        return context == BlankContext.INSTANCE ? this : (ScopeContext) context.fold(this, new ContextCombiner(1));
    }
}

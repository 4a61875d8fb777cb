/*
 * Implements the combining step of an immutable context built as a left-nested chain of keyed
 * elements. Adding an element first removes any element under the same key, so the added element
 * replaces the older one and sits at the right end.
 */
package unnamed;

/** Adds an element to an accumulated ScopeContext, dropping the element it had under the same key. */
public final class ContextCombiner implements FoldOperation {
    public final int kind;

    public ContextCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        ScopeElement added = (ScopeElement) element;
        ScopeContext rest = ((ScopeContext) accumulated).minusKey(added.getKey());
        // An empty remainder collapses to the lone element instead of a pair with BlankContext.
        return rest == BlankContext.INSTANCE ? added : new CombinedContext(rest, added);
    }

    /** Elements of left followed by element. */
    static final class CombinedContext implements ScopeContext {
        final ScopeContext left;
        final ScopeElement element;

        CombinedContext(ScopeContext left, ScopeElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public Object fold(Object initial, FoldOperation operation) {
            // The left side is folded first, so elements are visited from oldest to newest.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public ScopeElement get(ScopeKey key) {
            // The rightmost element is asked first, so a match there wins over anything in left.
            ScopeElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public ScopeContext minusKey(ScopeKey key) {
            // If this node's own element holds the key, removing it leaves just left.
            if (element.get(key) != null) {
                return left;
            }
            ScopeContext newLeft = left.minusKey(key);
            // Returns this unchanged when left had no such key, which avoids a new node. If left
            // empties, only element remains. Example: removing A's key from the chain (A, B) makes
            // newLeft BlankContext, so the result is B.
            return newLeft == left ? this : newLeft == BlankContext.INSTANCE ? element : new CombinedContext(newLeft, element);
        }
    }
}

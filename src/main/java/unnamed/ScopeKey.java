package unnamed;

/** The key an element of a ScopeContext is found by. */
public interface ScopeKey {
}

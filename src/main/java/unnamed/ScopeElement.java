package unnamed;

/** A ScopeContext of one element. */
public interface ScopeElement extends ScopeContext {
    ScopeKey getKey();
}

package unnamed;

/** Callback a menu presenter reports to; the presenter contract calls none of its members. */
public interface MenuCallback {
}

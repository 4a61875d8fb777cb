package unnamed;

/** Told when an action mode is destroyed. */
public interface CompositeCallback {
    void onDestroyActionMode(Object mode);
}

package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatRegistry {
    /** Per-view animators, keyed weakly by view. */
    public static final WeakHashMap viewMap = new WeakHashMap();
}

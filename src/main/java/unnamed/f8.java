package unnamed;

import java.util.HashMap;

/** Map of scene roots to their running transitions. */
public final class f8 extends HashMap {
    public f8(int capacity) {
        super(capacity);
    }
}

package unnamed;

import java.util.HashMap;

/** A key-value map (androidx SimpleArrayMap's role). */
public class SimpleMap extends HashMap<Object, Object> {
    public SimpleMap() {
    }

    public SimpleMap(int capacity) {
        super(capacity);
    }
}

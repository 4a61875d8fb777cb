/*
 * Wraps Collections.singletonList: an immutable one-element list that allows a null element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <T> List<T> singletonOf(T element) {
        return Collections.singletonList(element);
    }
}

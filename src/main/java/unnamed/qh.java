package unnamed;

import java.util.Arrays;
import java.util.List;

public final class qh {
    /** listOf(elements). */
    public static <T> List<T> q0(T[] elements) {
        return Arrays.asList(elements);
    }
}

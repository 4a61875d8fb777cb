package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Lists {
    private Lists() {
    }

    /** A fixed-size list view of the array (Kotlin listOf(vararg)). */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}

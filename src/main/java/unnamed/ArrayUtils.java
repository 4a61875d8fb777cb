/*
 * Checks whether a char array contains a character, using Kotlin's ArraysKt.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(char[] array, char c) {
        return ArraysKt.contains(array, c);
    }
}

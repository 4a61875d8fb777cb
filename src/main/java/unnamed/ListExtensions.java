package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection extensions called from Java. */
public final class ListExtensions {
    private ListExtensions() {
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T lastOrNull(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    /** A new list holding the elements in iteration order (a snapshot). */
    public static <T> List<T> toList(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** joinToString with Kotlin's defaults (", " separator, no limit); a null separator means the default. */
    public static <T> String joinToString(Iterable<T> iterable, CharSequence separator, Function1<? super T, ? extends CharSequence> transform, int defaultsMask) {
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }
}

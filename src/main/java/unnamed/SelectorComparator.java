/*
 * Applies the selector to both items and compares the keys with compareTo. For kind 0 it negates
 * the result to reverse the order.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** compareBy(selector): kind 0 sorts by descending key, kind 1 by ascending key. */
public final class SelectorComparator implements Comparator<Object> {
    public final Function1<Object, Comparable<?>> selector;
    public final int kind;

    public SelectorComparator(Function1 selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        int c = ((Comparable<Object>) selector.invoke(a)).compareTo(selector.invoke(b));
        // Example: if the keys give c = 1 (a after b), kind 0 returns -1, which puts a first.
        return kind == 0 ? -c : c;
    }
}

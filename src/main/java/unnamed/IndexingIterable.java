/*
 * Each iterator() call gets a fresh source iterator from the factory and pairs its elements with
 * consecutive indexes, so every walk restarts at start.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/** Wraps each element of the supplied iterator in an IndexedItem, counting from start (withIndex). */
public final class IndexingIterable implements Iterable<IndexedItem> {
    private final int start;
    private final Function0<?> iteratorFactory;

    public IndexingIterable(int start, Function0<?> iteratorFactory) {
        this.start = start;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<IndexedItem> iterator() {
        // A factory result that is not an Iterator fails here with ClassCastException.
        final Iterator<?> source = (Iterator<?>) iteratorFactory.invoke();
        return new Iterator<IndexedItem>() {
            private int index = start;

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public IndexedItem next() {
                // The index advances only on next; for example, with start 1 and source a, b the
                // items are (1, a) and then (2, b).
                return new IndexedItem(index++, source.next());
            }
        };
    }
}

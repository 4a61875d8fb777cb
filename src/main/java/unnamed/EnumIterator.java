/*
 * Walks a list by index from a start position to its end. size is read on each check, so the
 * list's current length is used.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Iterates a list of entries from the given start index. */
public final class EnumIterator implements Iterator<Object> {
    private final List<?> entries;
    private int index;

    public EnumIterator(int start, List<?> entries) {
        this.index = start;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        // Past the end, next throws NoSuchElementException; a start at or beyond size yields
        // nothing.
        if (!hasNext()) throw new java.util.NoSuchElementException();
        return entries.get(index++);
    }
}

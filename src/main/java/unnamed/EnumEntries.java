package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The constants of an enum as an immutable list, in declaration order. */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> implements RandomAccess {
    private final E[] entries;

    public EnumEntries(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}

/*
 * Gives value equality over a LocaleList so wrappers can be compared or used as map keys, with
 * equals and hashCode both delegating to the list.
 */
package unnamed;

import android.os.LocaleList;

/** Holds a platform LocaleList; equal when the lists are. */
public final class LocaleListWrapper {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListWrapper && list.equals(((LocaleListWrapper) other).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}

/*
 * Wraps an Android LocaleList in a LocaleListWrapper and provides a shared empty instance and a
 * parser for comma-separated language tags. Equality goes through the wrapper, while hashing and
 * printing use its list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListWrapper delegate;

    static {
        Locale[] array = new Locale[0];
        LocaleList localeList = new LocaleList(array);
        EMPTY = new LocaleListCompat(new LocaleListWrapper(localeList));
    }

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
        this.delegate = localeListWrapper;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        // Null and empty input both return the shared EMPTY instance rather than a new object.
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // Limit -1 keeps trailing empty parts, so "en,fr," splits into three tags and the last one
        // is empty.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            String tag = split[i];
            // Reading this field makes sure LocaleTags is initialised.
            int mode = LocaleTags.mode;
            localeArr[i] = Locale.forLanguageTag(tag);
        }
        // LocaleList rejects repeated locales, so a string such as "en,en" throws
        // IllegalArgumentException here.
        LocaleList localeList = new LocaleList(localeArr);
        return new LocaleListCompat(new LocaleListWrapper(localeList));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.delegate.equals(((LocaleListCompat) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.list.toString();
    }
}

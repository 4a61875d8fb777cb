/*
 * Small string helpers: lower-casing curve names for lookup, and appending a byte to a prefix.
 */
package unnamed;

import org.bouncycastle.util.Strings;

public final class TextUtil {
    private TextUtil() {
    }

    /** Lower-cases curve names for lookup. */
    public static String normalize(String name) {
        return Strings.toLowerCase(name);
    }

    public static String concat(byte value, String prefix) {
        // The byte prints as signed decimal, e.g. -1 gives prefix followed by "-1".
        return prefix + value;
    }
}

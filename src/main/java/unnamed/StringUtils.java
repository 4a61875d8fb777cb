/*
 * Static wrappers that let Java code call Kotlin's kotlin.text extension functions; each one
 * passes its arguments straight through and returns Kotlin's result.
 */
package unnamed;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/** Kotlin string extensions called from Java. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Returns null rather than throwing for text that is not a base-10 int, including on overflow
     * such as "2147483648".
     */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** Drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        // Whitespace follows Kotlin's Char.isWhitespace, which includes Unicode spaces, unlike
        // String.trim's cutoff at U+0020.
        return StringsKt.trim(text);
    }

    public static String trimTrailing(String text, char[] chars) {
        // Only the end is trimmed, of any character in chars, e.g. "a//" with '/' gives "a".
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        // Limit 0 means no limit, and empty pieces are kept, so "a,,b" split on ',' gives [a, ,
        // b].
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Replaces every match of the pattern; the replacement may use $1 group references. */
    public static String replaceRegex(CharSequence text, String pattern, String replacement) {
        // The pattern is compiled again on every call.
        return new Regex(pattern).replace(text, replacement);
    }
}

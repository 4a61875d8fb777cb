package unnamed;

/**
 * Splits a distinguished-name string on a separator outside double quotes and not escaped by a
 * backslash. position is the index of the last separator read; it reaches the length at the end.
 */
public final class Tokenizer {
    private final String value;
    private final char separator;
    public int position;

    public Tokenizer(String value, char separator) {
        this.value = value;
        this.separator = separator;
        this.position = value.length() < 1 ? 0 : -1;
    }

    public boolean hasMoreTokens() {
        return position < value.length();
    }

    public String nextToken() {
        if (position >= value.length()) {
            return null;
        }
        boolean quoted = false;
        boolean escaped = false;
        int begin = position + 1;
        while (++position < value.length()) {
            char c = value.charAt(position);
            if (escaped) {
                escaped = false;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (quoted) {
                continue;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == separator) {
                return value.substring(begin, position);
            }
        }
        if (escaped || quoted) {
            throw new IllegalArgumentException("badly formatted directory string");
        }
        return value.substring(begin, position);
    }
}

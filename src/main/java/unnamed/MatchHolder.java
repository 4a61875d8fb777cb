package unnamed;

import java.util.regex.Matcher;

/** A regex match found in input; matcher is positioned on it. */
public final class MatchHolder {
    public final Matcher matcher;
    public final CharSequence input;
    public int kind;

    public MatchHolder(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** Kotlin's MatchResult.groupValues: the whole match, then each group ("" when it did not take part). */
    public java.util.List<String> groupValues() {
        java.util.ArrayList<String> values = new java.util.ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) values.add(matcher.group(i) != null ? matcher.group(i) : "");
        return values;
    }

    /** A holder with no match, of the given kind (a frame scheduler's setting). */
    public MatchHolder(int kind) {
        this(null, null);
        this.kind = kind;
    }
}

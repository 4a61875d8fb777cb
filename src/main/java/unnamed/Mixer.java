package unnamed;

/** String-concatenation and hash-combining helpers. */
public final class Mixer {
    private Mixer() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** The message followed by the number, e.g. ("x: ", 3) -> "x: 3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The separator followed by the port, e.g. ":1935". */
    public static String portSuffix(int port, String separator) {
        return separator + port;
    }

    /** One step of a data-class hashCode: (acc + value) * multiplier. */
    public static int combine(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineString(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static void appendFields(StringBuilder sb, int a, String label, int b, String label2) {
        sb.append(a).append(label).append(b).append(label2);
    }
}

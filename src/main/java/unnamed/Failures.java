/*
 * Static helpers that each throw the named unchecked exception with the given message, so a caller
 * can fail in one call. illegalState and stateError behave the same.
 */
package unnamed;

/** Throwing helpers. */
public final class Failures {
    private Failures() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}

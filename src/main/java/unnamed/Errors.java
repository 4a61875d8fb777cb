/*
 * Static helpers that throw IllegalStateException with the given message; neither one returns
 * normally.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A required condition does not hold. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

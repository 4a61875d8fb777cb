/*
 * warn writes an Android warning under the tag Logger, while error throws instead of logging.
 */
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        android.util.Log.w("Logger", message);
    }

    /** Rejects an argument. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }
}

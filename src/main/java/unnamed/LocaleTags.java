/*
 * Holds a single static mutable int, mode, shared process-wide.
 */
package unnamed;

public final class LocaleTags {
    public static int mode;
}

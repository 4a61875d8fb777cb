package unnamed;

/** AndroidX core's ColorUtils. */
public final class ColorUtils {
    /** The color with its alpha replaced by alpha (0..255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}

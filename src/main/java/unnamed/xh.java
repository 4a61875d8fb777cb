package unnamed;

public final class xh {
    /** The color with its alpha replaced by alpha (0..255). */
    public static int d(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}

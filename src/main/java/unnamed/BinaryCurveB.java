package unnamed;

/** A curve over GF(2^571). */
public final class BinaryCurveB extends Curve {
    /** z = 1, the single z coordinate of an affine point. */
    public static final FieldElement[] DEFAULT_ZS = {new FieldElement(new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L})};
}

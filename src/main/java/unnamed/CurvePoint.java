package unnamed;

/** A point with affine or projective coordinates x and y. */
public abstract class CurvePoint {
    public final FloatProperty x;
    public final FloatProperty y;

    protected CurvePoint(FloatProperty x, FloatProperty y) {
        this.x = x;
        this.y = y;
    }
}

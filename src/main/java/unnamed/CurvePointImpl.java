package unnamed;

/** A point of a prime-field curve; null coordinates make the point at infinity. */
public final class CurvePointImpl extends CurvePoint {
    public final PrimeFieldCurve curve;
    public final FloatProperty[] zs;
    public final int kind;

    public CurvePointImpl(PrimeFieldCurve curve, FloatProperty x, FloatProperty y, int kind) {
        this(curve, x, y, new FloatProperty[0], kind);
    }

    public CurvePointImpl(PrimeFieldCurve curve, FloatProperty x, FloatProperty y, FloatProperty[] zs, int kind) {
        super(x, y);
        this.curve = curve;
        this.zs = zs;
        this.kind = kind;
    }
}

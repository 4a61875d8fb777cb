package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/** A curve y^2 = x^3 + ax + b over the prime field of modulus q. */
public abstract class PrimeFieldCurve extends EllipticCurve {
    public final BigInteger q;
    public FloatProperty coefficientA;
    public FloatProperty coefficientB;
    public BigInteger order;
    public BigInteger cofactor;
    public int coordinateSystem;

    protected PrimeFieldCurve(BigInteger q) {
        this.q = q;
    }

    public abstract BigInteger getQ();

    /** A lookup table over the first count points. */
    public abstract FloatProperty createCacheSafeLookupTable(CurvePoint[] points, int count);

    public abstract Curve cloneCurve();

    public abstract boolean supportsCoordinateSystem(int coord);

    public abstract int getFieldSize();

    public abstract CurvePoint getInfinity();

    public abstract CurvePoint createPoint(FloatProperty x, FloatProperty y);

    public abstract CurvePoint createPointWithZs(FloatProperty x, FloatProperty y, FloatProperty[] zs);

    /** A uniformly random nonzero field element. */
    public abstract FloatProperty randomFieldElementMult(SecureRandom random);
}

package unnamed;

import java.math.BigInteger;

/** A prime-field curve: makes field elements and points. */
public abstract class ECCurve {
    /** The field element of x. */
    public abstract FloatProperty fromBigInteger(BigInteger x);

    /** The affine point (x, y). */
    public abstract ECPoint createPoint(FloatProperty x, FloatProperty y);
}

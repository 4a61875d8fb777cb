package unnamed;

import java.math.BigInteger;

/** A curve whose field elements can be made from integers. */
public abstract class EllipticCurve extends Curve {
    public abstract FloatProperty fromBigInteger(BigInteger x);
}

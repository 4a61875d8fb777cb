package unnamed;

import java.math.BigInteger;

/** A prime-field curve: makes field elements and points. */
public abstract class zq {
    /** The field element of x. */
    public abstract FloatProperty j(BigInteger x);

    /** The affine point (x, y). */
    public abstract kr e(FloatProperty x, FloatProperty y);
}

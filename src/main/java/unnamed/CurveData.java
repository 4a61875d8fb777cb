package unnamed;

import java.math.BigInteger;

/** GLV parameters of a curve: the endomorphism's x scale and the scalar-splitting lattice. */
public final class CurveData {
    public BigInteger scaleFactor;
    public SplitParameters splitParameters;
}

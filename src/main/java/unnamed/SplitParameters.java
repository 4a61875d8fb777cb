package unnamed;

import java.math.BigInteger;

/** Lattice basis v1, v2 and rounding constants g1, g2 (scaled by 2^bits) for GLV splitting. */
public final class SplitParameters {
    public BigInteger v1x;
    public BigInteger v1y;
    public BigInteger v2x;
    public BigInteger v2y;
    public BigInteger g1;
    public BigInteger g2;
    public int bits;
}

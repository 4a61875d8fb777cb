/*
 * Exposes BigInteger's zero and one as constants of a holder class that cannot be instantiated.
 */
package unnamed;

import java.math.BigInteger;

public final class CurveConstants {
    public static final BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;

    private CurveConstants() {
    }
}

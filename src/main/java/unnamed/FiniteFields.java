package unnamed;

import java.math.BigInteger;

/**
 * Holds shared instances of the prime fields GF(2) and GF(3) so callers can reuse them.
 */
public abstract class FiniteFields
{
    public static final PrimeField GF_2 = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField GF_3 = new PrimeField(BigInteger.valueOf(3));
}

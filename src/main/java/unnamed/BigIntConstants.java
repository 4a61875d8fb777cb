package unnamed;

import java.math.BigInteger;

/**
 * Holds shared instances of the values 2 and 3 so callers can reuse them.
 */
public abstract class BigIntConstants
{
    public static final IntegerField two = new IntegerField(BigInteger.valueOf(2));
    public static final IntegerField three = new IntegerField(BigInteger.valueOf(3));
}

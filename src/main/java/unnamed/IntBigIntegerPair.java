/*
 * Exposes an int length alongside a BigInteger modulus.
 */
package unnamed;

import java.math.BigInteger;

public interface IntBigIntegerPair {
	int getLength();

	BigInteger getModulus();
}

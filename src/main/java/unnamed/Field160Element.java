/*
 * Builds field elements either from a BigInteger, which is range-checked and split into words by
 * Nat160, or directly from a word array.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat160;

/** An element of the secp160k1 prime field, held as five little-endian 32-bit words. */
public final class Field160Element extends FloatProperty {
    public static final BigInteger MODULUS = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));
    public final int[] words;

    /**
     * Only 0 <= x < MODULUS is accepted; null, negative or too-large values throw, so words from
     * this constructor hold a reduced value.
     */
    public Field160Element(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for Field160Element");
        }
        this.words = Nat160.fromBigInteger(x);
    }

    /**
     * Takes the array as given, with no range check; the caller must pass five words already below
     * MODULUS.
     */
    public Field160Element(int[] words) {
        this.words = words;
    }
}

/*
 * Presents a prime field through BouncyCastle's FiniteField interface and returns the prime it was
 * given as the characteristic.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteField;

/** The prime field GF(p). */
public final class PrimeField implements FiniteField {
    public final BigInteger characteristic;

    public PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public BigInteger getCharacteristic() {
        return characteristic;
    }

    /**
     * A prime field is its own base field, so its degree is 1.
     */
    @Override
    public int getDimension() {
        return 1;
    }
}

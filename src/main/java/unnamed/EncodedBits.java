/*
 * A DER BIT STRING whose last byte has padBits unused low bits.
 */
package unnamed;

import org.bouncycastle.asn1.DERBitString;

/** A DER BIT STRING. */
public final class EncodedBits extends DERBitString {
    public EncodedBits(byte[] data, int padBits) {
        super(data, padBits);
    }
}

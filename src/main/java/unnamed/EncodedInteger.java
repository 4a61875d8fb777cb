package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;

/** A DER INTEGER. */
public final class EncodedInteger extends ASN1Integer {
    /** X.509 version field value for v3 certificates. */
    public static final EncodedInteger defaultVersion = new EncodedInteger(BigInteger.valueOf(2));

    public EncodedInteger(BigInteger value) {
        super(value);
    }

    public static EncodedInteger valueOf(int value) {
        return new EncodedInteger(BigInteger.valueOf(value));
    }
}

package unnamed;

import org.bouncycastle.asn1.DERNull;

/** The ASN.1 NULL value. */
public final class NullValue {
    public static final Encodable INSTANCE = () -> DERNull.INSTANCE;

    private NullValue() {
    }
}

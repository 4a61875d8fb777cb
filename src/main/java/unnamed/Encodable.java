package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

/** A value with an ASN.1 form. */
public interface Encodable extends ASN1Encodable {
}

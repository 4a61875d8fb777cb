package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

/** The elements of a SEQUENCE or SET being built. */
public final class EncodableVector extends ASN1EncodableVector {
}

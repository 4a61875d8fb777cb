package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSet;

/** A DER SET; its elements are sorted by encoding. */
public final class EncodedSet extends DERSet {
    /** Content length, -1 while unknown; BouncyCastle works out the encoding itself. */
    public int encodedLength = -1;

    /** The int is the constructor variant the callers pass; it is always 0. */
    public EncodedSet(ASN1Encodable[] elements, int variant) {
        super(elements);
    }
}

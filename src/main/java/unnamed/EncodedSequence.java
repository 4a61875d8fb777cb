package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/** A DER SEQUENCE. */
public final class EncodedSequence extends DERSequence {
    /** Content length, -1 while unknown; BouncyCastle works out the encoding itself. */
    public int encodedLength = -1;

    /** The int is the constructor variant the callers pass; it is always 0. */
    public EncodedSequence(ASN1Encodable[] elements, int variant) {
        super(elements);
    }

    public EncodedSequence(ASN1EncodableVector elements, int variant) {
        super(elements);
    }
}

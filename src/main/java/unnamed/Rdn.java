package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** A relative distinguished name: a SET of attribute values. */
public final class Rdn extends ASN1Object implements Encodable {
    public EncodedSet values;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return values;
    }
}

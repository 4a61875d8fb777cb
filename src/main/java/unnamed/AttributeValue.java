package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/** One attribute of a distinguished name: type OID and value. */
public final class AttributeValue extends AttributeTypeAndValue {
    public AttributeValue(ObjectId type, ASN1Encodable value) {
        super(type, value);
    }
}

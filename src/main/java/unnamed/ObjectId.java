/*
 * Subclass of BouncyCastle's OID: of maps null to null and rebuilds other identifiers from their
 * dotted string, and matches compares by equals.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An ASN.1 object identifier (BouncyCastle's ASN1ObjectIdentifier). */
public class ObjectId extends ASN1ObjectIdentifier {
    public ObjectId(String identifier) {
        super(identifier);
    }

    public static ObjectId of(ASN1ObjectIdentifier oid) {
        return oid == null ? null : new ObjectId(oid.getId());
    }

    public boolean matches(ObjectId other) {
        return equals(other);
    }
}

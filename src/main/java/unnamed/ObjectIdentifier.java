/*
 * Curve OID built from its dotted-decimal string, as BouncyCastle's ASN1ObjectIdentifier.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** A curve's object identifier. */
public final class ObjectIdentifier extends ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }
}

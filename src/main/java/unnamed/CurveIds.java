/*
 * Wraps BouncyCastle's GM object identifiers for three curves as ObjectIdentifier values built
 * from their dotted-string form. The holder class cannot be instantiated.
 */
package unnamed;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;

/** OIDs of the Chinese national curves. */
public final class CurveIds {
    public static final ObjectIdentifier wapip192v1 = new ObjectIdentifier(GMObjectIdentifiers.wapip192v1.getId());
    public static final ObjectIdentifier wapi192v1 = new ObjectIdentifier(GMObjectIdentifiers.wapi192v1.getId());
    public static final ObjectIdentifier sm2p256v1 = new ObjectIdentifier(GMObjectIdentifiers.sm2p256v1.getId());

    private CurveIds() {
    }
}

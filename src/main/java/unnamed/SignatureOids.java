package unnamed;

import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;

/** Ed448, which signs over SHAKE256 with a 512-bit output. */
public final class SignatureOids {
    public static final ObjectId extendedDigestSignature = ObjectId.of(EdECObjectIdentifiers.id_Ed448);

    private SignatureOids() {
    }
}

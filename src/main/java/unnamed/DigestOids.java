package unnamed;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

/** SHAKE256 digest OIDs: with an explicit output length, and plain. */
public final class DigestOids {
    public static final ObjectId extended = ObjectId.of(NISTObjectIdentifiers.id_shake256_len);
    public static final ObjectId standard = ObjectId.of(NISTObjectIdentifiers.id_shake256);

    private DigestOids() {
    }
}

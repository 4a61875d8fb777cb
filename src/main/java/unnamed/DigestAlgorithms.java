/*
 * Builds static lookup tables at class load. One set records which signatures use a fixed digest,
 * one map gives the digest each listed signature OID hashes with, and another gives an AlgorithmId
 * for each digest OID. Signature entries go through put, which fills both maps together, so every
 * mapped digest also has an AlgorithmId.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** The digest each signature algorithm hashes with. */
public final class DigestAlgorithms {
    /** Signatures with a fixed SHAKE256 digest. */
    public static final Set<ObjectId> fixedDigestSignatures = new HashSet<>();
    /** Signature OID to digest OID. */
    public static final Map<ObjectId, ObjectId> digestOids = new HashMap<>();
    /** Digest OID to its full AlgorithmId. */
    public static final Map<ObjectId, AlgorithmId> digestIds = new HashMap<>();

    static {
        // Ed448 is recorded only in the fixed set and gets no entry in either digest map.
        fixedDigestSignatures.add(ObjectId.of(EdECObjectIdentifiers.id_Ed448));
        put(PKCSObjectIdentifiers.sha1WithRSAEncryption, OIWObjectIdentifiers.idSHA1);
        put(PKCSObjectIdentifiers.sha224WithRSAEncryption, NISTObjectIdentifiers.id_sha224);
        // Several signatures share a digest, for example RSA and ECDSA with SHA-256. The repeated
        // digestIds put for that digest just replaces the entry under the same key.
        put(PKCSObjectIdentifiers.sha256WithRSAEncryption, NISTObjectIdentifiers.id_sha256);
        put(PKCSObjectIdentifiers.sha384WithRSAEncryption, NISTObjectIdentifiers.id_sha384);
        put(PKCSObjectIdentifiers.sha512WithRSAEncryption, NISTObjectIdentifiers.id_sha512);
        put(X9ObjectIdentifiers.ecdsa_with_SHA256, NISTObjectIdentifiers.id_sha256);
        put(X9ObjectIdentifiers.ecdsa_with_SHA384, NISTObjectIdentifiers.id_sha384);
        put(X9ObjectIdentifiers.ecdsa_with_SHA512, NISTObjectIdentifiers.id_sha512);
        // Ed25519 maps to SHA-512, the hash Ed25519 uses internally.
        put(EdECObjectIdentifiers.id_Ed25519, NISTObjectIdentifiers.id_sha512);
    }

    private DigestAlgorithms() {
    }

    /**
     * Converts both BouncyCastle identifiers to ObjectId keys. The digest OID is built once and
     * used as the value in one map and the key in the other.
     */
    private static void put(ASN1ObjectIdentifier signature, ASN1ObjectIdentifier digest) {
        ObjectId digestOid = ObjectId.of(digest);
        digestOids.put(ObjectId.of(signature), digestOid);
        digestIds.put(digestOid, new AlgorithmId(digestOid, NullValue.INSTANCE));
    }
}

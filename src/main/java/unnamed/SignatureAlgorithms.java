package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** Signature algorithm names (upper case) to their OIDs and parameters. */
public final class SignatureAlgorithms {
    public static final Map<String, ObjectId> oids = new HashMap<>();
    /** Algorithms whose identifier carries no parameters at all. */
    public static final Set<ObjectId> noParams = new HashSet<>();
    /**
     * Explicit parameters; algorithms in neither set get NULL. Certificates are signed with RSA
     * PKCS#1 v1.5 (ByteDigest), so RSASSA-PSS is not listed.
     */
    public static final Map<String, Encodable> params = new HashMap<>();

    static {
        put("SHA1WITHRSA", PKCSObjectIdentifiers.sha1WithRSAEncryption, false);
        put("SHA224WITHRSA", PKCSObjectIdentifiers.sha224WithRSAEncryption, false);
        put("SHA256WITHRSA", PKCSObjectIdentifiers.sha256WithRSAEncryption, false);
        put("SHA384WITHRSA", PKCSObjectIdentifiers.sha384WithRSAEncryption, false);
        put("SHA512WITHRSA", PKCSObjectIdentifiers.sha512WithRSAEncryption, false);
        put("SHA256WITHECDSA", X9ObjectIdentifiers.ecdsa_with_SHA256, true);
        put("SHA384WITHECDSA", X9ObjectIdentifiers.ecdsa_with_SHA384, true);
        put("SHA512WITHECDSA", X9ObjectIdentifiers.ecdsa_with_SHA512, true);
        put("ED25519", EdECObjectIdentifiers.id_Ed25519, true);
        put("ED448", EdECObjectIdentifiers.id_Ed448, true);
    }

    private SignatureAlgorithms() {
    }

    private static void put(String name, ASN1ObjectIdentifier oid, boolean withoutParams) {
        oids.put(name, ObjectId.of(oid));
        if (withoutParams) {
            noParams.add(ObjectId.of(oid));
        }
    }
}

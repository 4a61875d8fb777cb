/*
 * Each constant carries its dotted OID string in identifier. These are the standard ECDSA and RSA
 * PKCS #1 signature OIDs.
 */
package unnamed;

/** OIDs of the signature algorithms TLS certificates use. */
public enum AlgorithmOid {
    ECDSA_SHA384("1.2.840.10045.4.3.3"), ECDSA_SHA256("1.2.840.10045.4.3.2"),
    RSA_SHA512("1.2.840.113549.1.1.13"), RSA_SHA384("1.2.840.113549.1.1.12"),
    RSA_SHA256("1.2.840.113549.1.1.11"), RSA_SHA1("1.2.840.113549.1.1.5");

    public final String identifier;

    AlgorithmOid(String identifier) {
        this.identifier = identifier;
    }
}

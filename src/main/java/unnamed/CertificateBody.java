/*
 * Builds the DER structure of an X.509 to-be-signed certificate from its ten fields through
 * BouncyCastle's TBSCertificate. It builds this once, on the first request, and hands back the
 * same object afterwards. Both toPrimitive and toASN1Primitive return that cached structure.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;

/** The to-be-signed part of an X.509 certificate; null optional fields are left out. */
public final class CertificateBody extends ASN1Object implements Encodable {
    public EncodedInteger version;
    public EncodedInteger serialNumber;
    public AlgorithmId signature;
    public DistinguishedName issuer;
    public Validity validity;
    public DistinguishedName subject;
    public PublicKeyInfo publicKeyInfo;
    public EncodedBits issuerUniqueId;
    public EncodedBits subjectUniqueId;
    public ExtensionList extensions;
    /** The DER structure once built, so every encoding gives the same bytes. */
    public ASN1Primitive cachedEncoding;

    public ASN1Primitive toPrimitive() {
        // Fields changed after the first call do not show up in the result, because the cached
        // structure is returned as it was built.
        if (cachedEncoding == null) {
            // Signature, issuer and subject go through getInstance so that TBSCertificate receives
            // BouncyCastle's own AlgorithmIdentifier and X500Name types.
            cachedEncoding = new TBSCertificate(version, serialNumber, AlgorithmIdentifier.getInstance(signature),
                    X500Name.getInstance(issuer), validity, X500Name.getInstance(subject), publicKeyInfo,
                    issuerUniqueId, subjectUniqueId, extensions).toASN1Primitive();
        }
        return cachedEncoding;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Delegating here makes BouncyCastle's own encoding path use the same cache.
        return toPrimitive();
    }
}

/*
 * Parses DER bytes as an ASN.1 SEQUENCE and reads it as a SubjectPublicKeyInfo. The private
 * constructor leaves fromEncoded as the only way to build one.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** An X.509 SubjectPublicKeyInfo. */
public final class PublicKeyInfo extends SubjectPublicKeyInfo {
    private PublicKeyInfo(ASN1Sequence seq) {
        super(seq);
    }

    public static PublicKeyInfo fromEncoded(byte[] der) {
        return new PublicKeyInfo(ASN1Sequence.getInstance(der));
    }
}

package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x509.Certificate;

/** A signed X.509 certificate: body, signature algorithm and signature. */
public final class CertificateStructure {
    public final CertificateBody body;
    public final Certificate certificate;

    private CertificateStructure(CertificateBody body, Certificate certificate) {
        this.body = body;
        this.certificate = certificate;
    }

    /** The sequence's first element must be the CertificateBody that was signed. */
    public static CertificateStructure fromSequence(EncodedSequence sequence) {
        return new CertificateStructure((CertificateBody) sequence.getObjectAt(0), Certificate.getInstance(sequence));
    }

    public byte[] encodedBytes() throws IOException {
        return certificate.getEncoded(ASN1Encoding.DER);
    }
}

package unnamed;

/** The notBefore/notAfter SEQUENCE of a certificate. */
public final class Validity extends org.bouncycastle.asn1.x509.Validity {
    public Validity(TimeValue notBefore, TimeValue notAfter) {
        super(notBefore, notAfter);
    }
}

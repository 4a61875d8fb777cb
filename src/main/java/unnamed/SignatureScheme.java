package unnamed;

/** A hash and signature algorithm pair, with the certificate OID when one is known. */
public final class SignatureScheme {
    public final HashAlgorithm hash;
    public final SigAlgorithm sign;
    public final AlgorithmOid oid;

    public SignatureScheme(HashAlgorithm hash, SigAlgorithm sign, AlgorithmOid oid) {
        this.hash = hash;
        this.sign = sign;
        this.oid = oid;
    }
}

/*
 * Parses an RSASSA-PSS parameter structure with BouncyCastle and keeps only its hash algorithm,
 * rebuilt as an AlgorithmId from the hash OID and its raw parameters.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** RSASSA-PSS parameters; only the hash algorithm is read. */
public final class SignatureParams {
    public final AlgorithmId hashAlgorithm;

    private SignatureParams(AlgorithmIdentifier hash) {
        this.hashAlgorithm = new AlgorithmId(ObjectId.of(hash.getAlgorithm()), hash.getParameters());
    }

    public static SignatureParams from(Object params) {
        // When the structure omits the hash, BouncyCastle supplies its SHA-1 default here.
        return new SignatureParams(RSASSAPSSparams.getInstance(params).getHashAlgorithm());
    }
}

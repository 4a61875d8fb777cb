/*
 * Turns an AlgorithmId into a HashFunction: it converts the id to a BouncyCastle
 * AlgorithmIdentifier and asks the default digest provider for a new digest. DEFAULT is the single
 * shared instance.
 */
package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcDefaultDigestProvider;

/** Creates the digest an AlgorithmId names (BouncyCastle's BcDefaultDigestProvider). */
public final class DigestProviders {
    public static final DigestProviders DEFAULT = new DigestProviders();

    private DigestProviders() {
    }

    public HashFunction get(AlgorithmId id) throws OperatorCreationException {
        // An identifier the provider cannot map to a digest makes this throw
        // OperatorCreationException.
        return new HashFunction(BcDefaultDigestProvider.INSTANCE.get(AlgorithmIdentifier.getInstance(id)));
    }
}

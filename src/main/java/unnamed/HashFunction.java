package unnamed;

import org.bouncycastle.crypto.Digest;

/** A message digest chosen for an AlgorithmId. */
public final class HashFunction {
    public final Digest digest;

    public HashFunction(Digest digest) {
        this.digest = digest;
    }

    public String algorithmName() {
        return digest.getAlgorithmName();
    }
}

package unnamed;

import org.bouncycastle.crypto.digests.SHA224Digest;

/** SHA-224 (TLS hash algorithm 3). */
public final class Digest3 extends SHA224Digest implements DigestEngine {
    public Digest3() {
    }

    public Digest3(Digest3 other) {
        super(other);
    }
}

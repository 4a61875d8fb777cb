package unnamed;

import org.bouncycastle.crypto.digests.SHA1Digest;

/** SHA-1 (TLS hash algorithm 2). */
public final class Digest2 extends SHA1Digest implements DigestEngine {
    public Digest2() {
    }

    public Digest2(Digest2 other) {
        super(other);
    }
}

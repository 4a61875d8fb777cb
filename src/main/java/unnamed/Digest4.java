package unnamed;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** SHA-256 (TLS hash algorithm 4). */
public final class Digest4 extends SHA256Digest implements DigestEngine {
    public Digest4() {
    }

    public Digest4(Digest4 other) {
        super(other);
    }
}

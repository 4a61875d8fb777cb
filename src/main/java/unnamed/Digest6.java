package unnamed;

import org.bouncycastle.crypto.digests.SHA512Digest;

/** SHA-512 (TLS hash algorithm 6). */
public final class Digest6 extends SHA512Digest implements DigestEngine {
    public Digest6() {
    }

    public Digest6(Digest6 other) {
        super(other);
    }
}

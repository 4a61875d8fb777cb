package unnamed;

import org.bouncycastle.crypto.digests.MD5Digest;

/** MD5 (TLS hash algorithm 1). */
public final class Digest1 extends MD5Digest implements DigestEngine {
    public Digest1() {
    }

    public Digest1(Digest1 other) {
        super(other);
    }
}

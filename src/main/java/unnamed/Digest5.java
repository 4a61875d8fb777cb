package unnamed;

import org.bouncycastle.crypto.digests.SHA384Digest;

/** SHA-384 (TLS hash algorithm 5). */
public final class Digest5 extends SHA384Digest implements DigestEngine {
    public Digest5() {
    }

    public Digest5(Digest5 other) {
        super(other);
    }
}

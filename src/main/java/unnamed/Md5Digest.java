/*
 * BouncyCastle MD5 marked as a DigestEngine, and the copy constructor clones another digest's
 * running state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.MD5Digest;

/** MD5 (TLS hash algorithm 1). */
public final class Md5Digest extends MD5Digest implements DigestEngine {
    public Md5Digest() {
    }

    public Md5Digest(Md5Digest other) {
        super(other);
    }
}

/*
 * BouncyCastle's SHA-1 typed as a DigestEngine; the copy constructor clones another digest's
 * running state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA1Digest;

/** SHA-1 (TLS hash algorithm 2). */
public final class Sha1Digest extends SHA1Digest implements DigestEngine {
    public Sha1Digest() {
    }

    public Sha1Digest(Sha1Digest other) {
        super(other);
    }
}

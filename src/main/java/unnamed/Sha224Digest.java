/*
 * BouncyCastle's SHA-224 typed as a DigestEngine; the copy constructor duplicates another
 * instance's partial hash state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA224Digest;

/** SHA-224 (TLS hash algorithm 3). */
public final class Sha224Digest extends SHA224Digest implements DigestEngine {
    public Sha224Digest() {
    }

    public Sha224Digest(Sha224Digest other) {
        super(other);
    }
}

/*
 * BouncyCastle's SHA-256 typed as a DigestEngine; the copy constructor duplicates another
 * instance's partial hash state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** SHA-256 (TLS hash algorithm 4). */
public final class Sha256Digest extends SHA256Digest implements DigestEngine {
    public Sha256Digest() {
    }

    public Sha256Digest(Sha256Digest other) {
        super(other);
    }
}

/*
 * Wraps BouncyCastle's SHA-512 engine as a DigestEngine; the copy constructor duplicates another
 * instance's running hash state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA512Digest;

/** SHA-512 (TLS hash algorithm 6). */
public final class Sha512Digest extends SHA512Digest implements DigestEngine {
    public Sha512Digest() {
    }

    public Sha512Digest(Sha512Digest other) {
        super(other);
    }
}

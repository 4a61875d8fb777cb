/*
 * BouncyCastle's SHA-384 typed as a DigestEngine; the copy constructor duplicates another
 * instance's partial hash state.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA384Digest;

/** SHA-384 (TLS hash algorithm 5). */
public final class Sha384Digest extends SHA384Digest implements DigestEngine {
    public Sha384Digest() {
    }

    public Sha384Digest(Sha384Digest other) {
        super(other);
    }
}

/*
 * Wraps a chain of TLS certificates in BouncyCastle's Certificate type, adding no behavior of its
 * own.
 */
package unnamed;

import org.bouncycastle.tls.crypto.TlsCertificate;

/** A TLS certificate chain. */
public final class Certificate extends org.bouncycastle.tls.Certificate {
    public Certificate(TlsCertificate[] chain) {
        super(chain);
    }
}

package unnamed;

import org.bouncycastle.tls.crypto.TlsNonceGenerator;

/** Generates handshake nonces. */
public interface NonceSource extends TlsNonceGenerator {
}

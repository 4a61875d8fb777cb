package unnamed;

import org.bouncycastle.tls.crypto.TlsCrypto;

/** The crypto a connection uses. */
public interface CryptoProvider extends TlsCrypto {
}

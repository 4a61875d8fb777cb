package unnamed;

import org.bouncycastle.tls.crypto.TlsCrypto;

/** The TLS crypto a hash belongs to. */
public interface CryptoOwner extends TlsCrypto {
}

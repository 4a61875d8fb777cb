package unnamed;

import java.io.IOException;

import org.bouncycastle.tls.crypto.impl.bc.BcTlsCertificate;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;

/** An X.509 certificate for the DTLS handshake (BouncyCastle TLS's BcTlsCertificate). */
public final class CryptoCertificate extends BcTlsCertificate {
    public CryptoCertificate(BcTlsCrypto crypto, byte[] encoding) throws IOException {
        super(crypto, encoding);
    }
}

/*
 * Supplies BouncyCastle's TLS crypto seeded with the given random source. It accepts only X.509
 * certificate encodings and wraps each one as a CryptoCertificate.
 */
package unnamed;

import java.io.IOException;
import java.security.SecureRandom;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.CertificateType;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;

/** The TLS crypto the DTLS handshake runs on (BouncyCastle TLS's BcTlsCrypto). */
public class CertificateContext extends BcTlsCrypto {
    public CertificateContext(SecureRandom random) {
        super(random);
    }

    @Override
    public CryptoCertificate createCertificate(short type, byte[] encoding) throws IOException {
        // Any other certificate type ends the handshake with a fatal unsupported_certificate
        // alert, and no parse is attempted.
        if (type != CertificateType.X509) {
            throw new TlsFatalAlert(AlertDescription.unsupported_certificate);
        }
        return new CryptoCertificate(this, encoding);
    }
}

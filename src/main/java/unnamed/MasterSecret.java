package unnamed;

import org.bouncycastle.tls.crypto.TlsSecret;

/** The master secret of a connection. */
public interface MasterSecret extends TlsSecret {
    /** length bytes from the PRF over label and seed. */
    default TlsSecret derive(int prfAlgorithm, String label, byte[] seed, int length) {
        return deriveUsingPRF(prfAlgorithm, label, seed, length);
    }
}

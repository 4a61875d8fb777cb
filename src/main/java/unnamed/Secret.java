package unnamed;

import org.bouncycastle.tls.crypto.TlsSecret;

/** A TLS secret. */
public interface Secret extends TlsSecret {
}

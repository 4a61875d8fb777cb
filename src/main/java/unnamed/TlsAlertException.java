package unnamed;

import org.bouncycastle.tls.TlsFatalAlert;

/** A fatal TLS alert (BouncyCastle TLS's TlsFatalAlert). */
public final class TlsAlertException extends TlsFatalAlert {
    public TlsAlertException(short alertDescription, String detail, Throwable cause) {
        super(alertDescription, detail, cause);
    }
}

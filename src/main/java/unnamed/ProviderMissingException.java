package unnamed;

import java.security.cert.CertificateException;

/** A required security provider is missing; getCause is underlying. */
public final class ProviderMissingException extends CertificateException {
    public Throwable underlying;

    public ProviderMissingException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return underlying;
    }
}

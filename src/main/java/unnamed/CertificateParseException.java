package unnamed;

import java.security.cert.CertificateParsingException;

/** A certificate's encoding could not be read; getCause is underlying. */
public final class CertificateParseException extends CertificateParsingException {
    public Throwable underlying;

    public CertificateParseException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return underlying;
    }
}

package unnamed;

import java.io.IOException;

/** A TLS peer named an algorithm that is not supported. */
public final class UnknownSchemeException extends IOException {
    public UnknownSchemeException(String message, Throwable cause) {
        super(message, cause);
    }
}

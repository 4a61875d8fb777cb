/*
 * A checked crypto exception carrying a message and, optionally, the failure that caused it.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoException;

/** Checked crypto failure (BouncyCastle's CryptoException). */
public class ErrorInfo extends CryptoException {
    public ErrorInfo(String message) {
        super(message);
    }

    public ErrorInfo(String message, Throwable cause) {
        super(message, cause);
    }
}

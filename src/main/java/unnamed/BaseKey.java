/*
 * Wraps a BouncyCastle asymmetric key parameter and keeps its private-or-public flag in a public
 * field.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** A public or private key. */
public class BaseKey extends AsymmetricKeyParameter {
    public final boolean isPrivate;

    public BaseKey(boolean isPrivate) {
        super(isPrivate);
        this.isPrivate = isPrivate;
    }
}

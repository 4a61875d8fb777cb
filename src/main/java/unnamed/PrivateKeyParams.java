package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** A decoded private key, ready for BouncyCastle signers. */
public final class PrivateKeyParams {
    public final AsymmetricKeyParameter key;

    public PrivateKeyParams(AsymmetricKeyParameter key) {
        this.key = key;
    }
}

/*
 * Turns PKCS#8 bytes into BouncyCastle key parameters wrapped in PrivateKeyParams, and parse
 * failures propagate as IOException.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.crypto.util.PrivateKeyFactory;

/** Decodes PKCS#8 private keys. */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static PrivateKeyParams decodePrivate(byte[] pkcs8) throws IOException {
        return new PrivateKeyParams(PrivateKeyFactory.createKey(pkcs8));
    }
}

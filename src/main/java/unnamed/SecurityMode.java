package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

/** Purposes a digest may be created for. */
public final class SecurityMode {
    public static final CryptoServicePurpose ANY = CryptoServicePurpose.ANY;

    private SecurityMode() {
    }
}

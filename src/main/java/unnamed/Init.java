package unnamed;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class Init {
    private Init() {
    }

    /** Makes sure the crypto services registrar and its default constraints are loaded. */
    public static void init() {
        CryptoServicesRegistrar.getServicesConstraints();
    }
}

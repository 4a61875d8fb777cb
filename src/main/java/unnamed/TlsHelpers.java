/*
 * Exposes BouncyCastle's check for whether a protocol version is TLS 1.3 as a static helper.
 */
package unnamed;

import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsUtils;

public final class TlsHelpers {
    private TlsHelpers() {
    }

    public static boolean isTls13(ProtocolVersion version) {
        return TlsUtils.isTLSv13(version);
    }
}

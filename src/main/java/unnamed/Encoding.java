/*
 * Checks and writes 16-bit unsigned TLS length fields through TlsUtils. checkLength throws for
 * values outside 0 to 65535, and writeLength emits the value as two big-endian bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsUtils;

/** TLS length fields (uint16). */
public final class Encoding {
    private Encoding() {
    }

    public static void checkLength(int length) throws IOException {
        TlsUtils.checkUint16(length);
    }

    public static void writeLength(OutputStream out, int length) throws IOException {
        TlsUtils.writeUint16(length, out);
    }
}

package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import org.bouncycastle.tls.TlsUtils;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MathUtil {
    private MathUtil() {
    }

    /** HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /** from until to: from..to-1. */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /**
     * TLS extensions block body: each extension as type (uint16) and opaque16 data; empty ones
     * first, since some servers reject an empty extension at the end.
     */
    public static byte[] encodeExtensions(Hashtable extensions) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int pass = 0; pass < 2; pass++) {
            for (Object entry : extensions.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                byte[] data = (byte[]) e.getValue();
                if ((data.length == 0) == (pass == 0)) {
                    int type = (Integer) e.getKey();
                    TlsUtils.checkUint16(type);
                    TlsUtils.writeUint16(type, out);
                    TlsUtils.writeOpaque16(data, out);
                }
            }
        }
        return out.toByteArray();
    }
}

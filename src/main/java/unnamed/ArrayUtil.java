package unnamed;

import org.bouncycastle.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** A copy of data, or null for null. */
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }
}

/*
 * Joins two byte arrays into one result using Bouncy Castle's Arrays.concatenate.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** a followed by b. */
    public static byte[] concat(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }
}

package unnamed;

public final class SharedUtils {
    /**
     * Re-entry of a suspended read into frame's builder: appends the text frame was resumed with
     * (or throws the failure it carries) and returns the builder.
     */
    public static Object readIntoBuilder(Object reader, Object out, StringBuilderContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        ResultChecks.checkResult(frame.result);
        return frame.builder.append(frame.result);
    }

    /** The secp160k1 field prime 2^160 - 2^32 - 538 as five little-endian 32-bit words. */
    public static final int[] FIELD_PRIME_WORDS = {0xFFFFAC73, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
}

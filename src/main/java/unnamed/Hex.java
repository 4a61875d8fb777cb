package unnamed;

public final class Hex {
    private Hex() {
    }

    /** Lower-case hex digits, two per byte. */
    public static String encode(byte[] data) {
        return org.bouncycastle.util.encoders.Hex.toHexString(data);
    }
}

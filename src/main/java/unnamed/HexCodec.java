package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec {
    private HexCodec() {
    }

    /** Hex digits to bytes; a malformed string throws. */
    public static byte[] decode(String hex) {
        return Hex.decodeStrict(hex);
    }
}

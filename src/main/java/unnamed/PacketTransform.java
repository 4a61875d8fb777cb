package unnamed;

import java.io.IOException;

/**
 * Implementations check a j6 against raw bytes, which may throw IOException, and map one j6 to
 * another.
 */
public interface PacketTransform {
    boolean verify(final j6 packet, final byte[] data) throws IOException;

    j6 transform(final j6 packet);
}

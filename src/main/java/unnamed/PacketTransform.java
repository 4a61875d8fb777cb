package unnamed;

import java.io.IOException;

/**
 * Implementations check a Packet against raw bytes, which may throw IOException, and map one Packet to
 * another.
 */
public interface PacketTransform {
    boolean verify(final Packet packet, final byte[] data) throws IOException;

    Packet transform(final Packet packet);
}

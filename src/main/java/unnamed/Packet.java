package unnamed;

/** A packet that a PacketTransform checks and maps. */
public class Packet {
}

package unnamed;

/** The state of a (D)TLS connection's handshake. */
public interface HandshakeContext {
}

package unnamed;

/** Exports keying material from a completed handshake. */
public interface KeyExporter {
}

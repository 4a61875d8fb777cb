package unnamed;

/** A TLS compression method. */
public final class CompressionMethod {
}

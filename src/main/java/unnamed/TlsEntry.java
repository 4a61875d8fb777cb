package unnamed;

/** A protocol version offered or negotiated. */
public final class TlsEntry {
}

package unnamed;

/** The source a suspended byte read reads from. */
public interface ByteReader {
}

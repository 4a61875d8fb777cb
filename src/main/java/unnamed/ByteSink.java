package unnamed;

/** Receives the bytes written to a HashOutputStream. */
public interface ByteSink {
    void putByte(byte b);

    void update(byte[] in, int off, int len);
}

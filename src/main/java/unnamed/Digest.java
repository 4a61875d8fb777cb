package unnamed;

/** A running hash. */
public interface Digest {
    /** Finishes the hash and returns it; the hash starts over afterwards. */
    byte[] digest();

    /** An independent hash continuing from the current state. */
    Digest copy();

    /** Adds the first length bytes of data. */
    void update(byte[] data, int length);
}

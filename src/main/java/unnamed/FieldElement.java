package unnamed;

/** An element of GF(2^571), held as nine 64-bit words, lowest first. */
public final class FieldElement {
    public final long[] words;

    public FieldElement(long[] words) {
        this.words = words;
    }
}

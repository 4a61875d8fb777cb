package unnamed;

/** Reads a value of one ASN.1 universal type from an implicitly tagged encoding. */
public abstract class TaggedConverter {
    public final int tagNumber;
    public final Class javaClass;

    public TaggedConverter(int tagNumber, Class javaClass) {
        this.tagNumber = tagNumber;
        this.javaClass = javaClass;
    }

    public EncodedValue toType(ConstructedValue value) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public EncodedValue toObject(PrimitiveValue value) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }
}

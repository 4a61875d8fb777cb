package unnamed;

/** A value in primitive encoding: its contents octets. */
public class PrimitiveValue extends EncodedValue {
    public final byte[] contents;

    public PrimitiveValue(byte[] contents) {
        this.contents = contents;
    }
}

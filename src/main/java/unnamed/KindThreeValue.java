package unnamed;

/** A primitive value of converter kind 3. */
public final class KindThreeValue extends PrimitiveValue {
    public KindThreeValue(byte[] contents) {
        super(contents);
    }

}

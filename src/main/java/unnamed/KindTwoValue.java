package unnamed;

/** A primitive value of converter kind 2. */
public final class KindTwoValue extends PrimitiveValue {
    public KindTwoValue(byte[] contents) {
        super(contents);
    }

}

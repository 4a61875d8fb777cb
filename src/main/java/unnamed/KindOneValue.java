package unnamed;

/** A primitive value of converter kind 1. */
public final class KindOneValue extends PrimitiveValue {
    private KindOneValue(byte[] contents) {
        super(contents);
    }

    public static KindOneValue fromContents(byte[] contents) {
        return new KindOneValue(contents);
    }
}

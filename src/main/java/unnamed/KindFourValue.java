package unnamed;

/** A primitive value of converter kind 4. */
public final class KindFourValue extends PrimitiveValue {
    private KindFourValue(byte[] contents) {
        super(contents);
    }

    /** copy tells whether the contents must be copied rather than shared. */
    public static KindFourValue fromContents(boolean copy, byte[] contents) {
        return new KindFourValue(copy ? contents.clone() : contents);
    }
}

package unnamed;

/** A BIT STRING: the first contents octet is the number of unused bits in the last octet. */
public final class KindZeroValue extends PrimitiveValue {
    private KindZeroValue(byte[] contents) {
        super(contents);
    }

    public static KindZeroValue fromContents(byte[] contents) {
        int pad = contents.length == 0 ? -1 : contents[0] & 0xFF;
        if (pad < 0 || pad > 7 || (contents.length == 1 && pad != 0)) {
            throw new IllegalArgumentException("invalid pad bits in bit string");
        }
        return new KindZeroValue(contents);
    }
}

package unnamed;

import java.io.ByteArrayOutputStream;

/** A value in constructed encoding: a SEQUENCE (or SET) of elements. */
public class ConstructedValue extends EncodedValue {
    public final EncodedValue[] elements;
    public final boolean isSet;

    public ConstructedValue(EncodedValue[] elements, boolean isSet) {
        this.elements = elements;
        this.isSet = isSet;
    }

    /** The elements as the segments of one BIT STRING; the last segment's pad bits count. */
    public EncodedValue toKindZero() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(0);
        byte pad = 0;
        for (EncodedValue element : elements) {
            byte[] segment = ((PrimitiveValue) element).contents;
            pad = segment[0];
            data.write(segment, 1, segment.length - 1);
        }
        byte[] contents = data.toByteArray();
        contents[0] = pad;
        return KindZeroValue.fromContents(contents);
    }

    /** The elements as the segments of one OCTET STRING. */
    public EncodedValue toKindFive() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (EncodedValue element : elements) {
            byte[] segment = ((PrimitiveValue) element).contents;
            data.write(segment, 0, segment.length);
        }
        return new PrimitiveValue(data.toByteArray());
    }

    /** The same elements as a SET. */
    public EncodedValue toKindSeven() {
        return new ConstructedValue(elements, true);
    }
}

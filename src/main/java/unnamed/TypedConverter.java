/*
 * Converts values both ways, with kind choosing the conversion, and sends unhandled kinds to
 * TaggedConverter. In toType, kinds 0, 5 and 7 call the matching method on the value, and kind 6
 * returns it unchanged. In toObject, kinds 0 to 4 build a value from value.contents, and kind 5
 * returns it unchanged.
 */
package unnamed;

public final class TypedConverter extends TaggedConverter {
    public final int kind;

    public TypedConverter(int kind, Class cls) {
        // The superclass always gets 0, whatever kind is.
        super(0, cls);
        this.kind = kind;
    }

    @Override
    public EncodedValue toType(ConstructedValue value) {
        int i = this.kind;
        if (i == 0) {
            return value.toKindZero();
        }
        if (i == 5) {
            return value.toKindFive();
        }
        if (i == 6) {
            return value;
        }
        if (i != 7) {
            return super.toType(value);
        }
        return value.toKindSeven();
    }

    @Override
    public EncodedValue toObject(PrimitiveValue value) {
        int i = this.kind;
        if (i == 0) {
            return KindZeroValue.fromContents(value.contents);
        }
        if (i == 1) {
            return KindOneValue.fromContents(value.contents);
        }
        if (i == 2) {
            return new KindTwoValue(value.contents);
        }
        if (i == 3) {
            return new KindThreeValue(value.contents);
        }
        if (i == 4) {
            return KindFourValue.fromContents(false, value.contents);
        }
        if (i != 5) {
            return super.toObject(value);
        }
        return value;
    }
}

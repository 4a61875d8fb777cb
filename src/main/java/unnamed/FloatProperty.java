package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Shared base of several roles: precomputed EC point tables (getSize, lookup, lookupVar), field
 * elements, and the value converter of distinguished names.
 */
public class FloatProperty {
    protected FloatProperty() {
    }

    /** role tells which of the roles the subclass plays. */
    public FloatProperty(int role) {
    }

    /** Number of points in the table; the base table is empty. */
    public int getSize() {
        return 0;
    }

    /** The point at index, read without index-dependent memory access. */
    public Point lookup(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of " + getSize());
    }

    public Point lookupVar(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of " + getSize());
    }

    /** The ASN.1 value of a distinguished-name attribute given as text (BCStyle's rules). */
    public static Encodable encodeValue(ObjectId oid, String value) {
        ASN1Encodable encoded = BCStyle.INSTANCE.stringToValue(oid, value);
        return encoded::toASN1Primitive;
    }

    /** Sets the animated value on the drawable. */
    public void setValue(CornerShapeDrawable drawable, float value) {
    }

    /** The animated value on the drawable. */
    public float getValue(CornerShapeDrawable drawable) {
        return 0f;
    }
}

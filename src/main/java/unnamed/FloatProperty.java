package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Shared base of several roles: precomputed EC point tables (size, selectPoint, getPoint), field
 * elements, and the value converter of distinguished names.
 */
public class FloatProperty {
    protected FloatProperty() {
    }

    /** role tells which of the roles the subclass plays. */
    public FloatProperty(int role) {
    }

    /** Number of points in the table; the base table is empty. */
    public int size() {
        return 0;
    }

    /** The point at index, read without index-dependent memory access. */
    public Point selectPoint(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of " + size());
    }

    public Point getPoint(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of " + size());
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

package unnamed;

import org.bouncycastle.asn1.x500.X500NameStyle;

/** Maps attribute names of a distinguished name to OIDs (a BouncyCastle X500NameStyle). */
public final class NameStyle {
    public final X500NameStyle style;

    public NameStyle(X500NameStyle style) {
        this.style = style;
    }

    public ObjectId attributeOid(String name) {
        return ObjectId.of(style.attrNameToOID(name));
    }
}

/*
 * Holds an X.500 name as its style, its Rdns and their prebuilt SEQUENCE. toASN1Primitive hands
 * back that stored SEQUENCE unchanged, so it must match rdns.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.style.BCStyle;

/** An X.500 name: the SEQUENCE of its Rdns. */
public final class DistinguishedName extends ASN1Object implements Encodable {
    public static final NameStyle defaultStyle = new NameStyle(BCStyle.INSTANCE);
    public NameStyle style;
    public Rdn[] rdns;
    public EncodedSequence sequence;

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Returns null while sequence is unset.
        return sequence;
    }
}

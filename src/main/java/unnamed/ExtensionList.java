/*
 * Wraps an array of extensions as BouncyCastle Extensions, the form of a certificate's extension
 * field.
 */
package unnamed;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

/** The extensions of a certificate. */
public final class ExtensionList extends Extensions {
    public ExtensionList(Extension[] extensions) {
        super(extensions);
    }
}

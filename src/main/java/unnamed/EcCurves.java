/*
 * Fixed list of two named elliptic curves, P-256 and P-384, built once when the class loads.
 */
package unnamed;

import java.util.List;

public abstract class EcCurves {
    public static final List SUPPORTED_CURVES = CollectionUtils.listOf(new NamedCurve[]{
            NamedCurve.secp256r1,
            NamedCurve.secp384r1
    });
}

/*
 * Supplies X9 curve parameters, looked up by name from BouncyCastle's GM named curves.
 */
package unnamed;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

/** Parameters of curve 10 (sm2p256v1) or 11 (wapip192v1). */
public final class CurveParametersHolder extends ParametersHolder {
    public final int curve;

    public CurveParametersHolder(int curve) {
        this.curve = curve;
    }

    @Override
    protected X9ECParameters createParameters() {
        // Any number other than 10 selects wapip192v1, so 11 and 12 both give it.
        return GMNamedCurves.getByName(curve == 10 ? "sm2p256v1" : "wapip192v1");
    }
}

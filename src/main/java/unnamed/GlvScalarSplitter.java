/*
 * Splits a scalar k into two parts for a GLV-style multiplication. The rounded coefficients c1 and
 * c2 come from the precomputed split parameters, and then k1 = k − (c1·v1x + c2·v2x) and k2 =
 * −(c1·v1y + c2·v2y).
 */
package unnamed;

import java.math.BigInteger;

public final class GlvScalarSplitter {
	public final XScalingPointMap pointMap;

	public GlvScalarSplitter(EllipticCurve curve, CurveData curveData) {
		this.curveData = curveData;
		// pointMap is built from scaleFactor after the curve turns it into a field element.
		pointMap = new XScalingPointMap(curve.fromBigInteger(curveData.scaleFactor));
	}

	public final CurveData curveData;

	public final BigInteger[] split(BigInteger scalar) {
		BigInteger[] array = new BigInteger[2];

		SplitParameters params = curveData.splitParameters;
		int bits = params.bits;

		BigInteger coefficient1 = BrowserSourceParser.roundShiftedProduct(scalar, params.g1, bits);
		BigInteger coefficient2 = BrowserSourceParser.roundShiftedProduct(scalar, params.g2, bits);

		array[0] = scalar.subtract(coefficient1.multiply(params.v1x).add(coefficient2.multiply(params.v2x)));
		array[1] = coefficient1.multiply(params.v1y).add(coefficient2.multiply(params.v2y)).negate();

		return array;
	}
}

/*
 * Computes one shared set of color-appearance viewing conditions when the class loads and stores
 * them in DEFAULT. The static block follows CAM16-style formulas and takes its inputs from
 * ColorMath's white point, its XYZ-to-RGB matrix and its background luminance. Each instance is an
 * immutable bundle of precomputed factors that color conversions can read instead of recomputing
 * them. The constructor stores its arguments as given, including the reference to the rgbFactors
 * array.
 */
package unnamed;

public final class ColorViewingConditions {
    public static final ColorViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float whiteLuminance;
    public final float nbb;
    public final float ncb;
    public final float surroundC;
    public final float surroundNc;
    public final float[] rgbFactors;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        // The adapting luminance is derived from ColorMath's background luminance, scaled before
        // any other factor uses it.
        float adapting = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.XYZ_TO_RGB;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // rW, gW and bW push the white point through each matrix row, giving the white's response
        // in each channel.
        float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        float[] row1 = matrix[1];
        float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        float[] row2 = matrix[2];
        float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        // The degree of adaptation is clamped to 0..1. For example, adapting 0 gives 1 −
        // 0.2778·e^(−42/92) ≈ 0.824.
        float degree = (1.0F - (float) Math.exp((-adapting - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel factor is blended by degree: degree 1 gives 100/rW (and likewise for the
        // other channels), and degree 0 gives 1.
        float[] rgbD = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        // fl blends a cube-root term and a linear term in adapting, weighted by k^4. At adapting
        // 0, k is 1, so fl is 0.
        float k = 1.0F / (5.0F * adapting + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adapting * 5.0) + k4 * adapting;
        // n is the background luminance over the white's Y, and z and nbb are both derived from
        // it.
        float n = ColorMath.backgroundLuminance() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        float blueFactor = rgbAFactors[2];
        float[] rgbA = {
                redFactor * 400.0F / (redFactor + 27.13F),
                greenFactor * 400.0F / (greenFactor + 27.13F),
                400.0F * blueFactor / (blueFactor + 27.13F)};
        float redGreen = rgbA[0] * 2.0F + rgbA[1];
        float aw = (rgbA[2] * 0.05F + redGreen) * nbb;
        // Argument order in the constructor: n goes into adaptingLuminance, aw into
        // whiteLuminance, nbb into both nbb and ncb, and flRoot is the fourth root of fl.
        DEFAULT = new ColorViewingConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ColorViewingConditions(float adaptingLuminance, float whiteLuminance, float nbb, float ncb, float surroundC, float surroundNc, float[] rgbFactors, float fl, float flRoot, float z) {
        this.adaptingLuminance = adaptingLuminance;
        this.whiteLuminance = whiteLuminance;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundC = surroundC;
        this.surroundNc = surroundNc;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}

package unnamed;

/** Color science constants of the CAM16 viewing conditions. */
public final class ColorMath {
    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    /** XYZ to CAM16 RGB. */
    public static final float[][] XYZ_TO_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Relative luminance Y of the default background, L* 50 (about 18.42). */
    public static float backgroundLuminance() {
        return (float) Math.pow((50.0 + 16.0) / 116.0, 3.0) * 100.0f;
    }
}

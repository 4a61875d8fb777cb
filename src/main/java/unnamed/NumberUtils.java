package unnamed;

import kotlin.math.MathKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds half up; throws on NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}

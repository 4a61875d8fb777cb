package unnamed;

/**
 * Timing of an auto-scroll: ramps up over rampUpDuration ms from startTime, and after a stop at
 * stopTime (-1 while none) ramps down over duration ms. scale is the target speed in px per ms.
 */
public class ScrollState {
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float factor;
    public float scale;
    public int duration;
    public int rampUpDuration = 500;

    private static float clamp01(float value) {
        return value < 0f ? 0f : Math.min(value, 1f);
    }

    /** Progress of the ramp at time now: 0..0.5 while ramping up, then from factor toward 1 after a stop. */
    public float getInterpolation(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * clamp01((now - startTime) / (float) rampUpDuration);
        }
        return (1 - factor) + factor * clamp01((now - stopTime) / (float) duration);
    }
}

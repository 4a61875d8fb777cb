/*
 * Immutable snapshot that PingMonitor publishes after each sample, built by summarize over the
 * recent window.
 */
package unnamed;

/** Summary of the recent pings; the times are null until a ping answered. */
public final class PingResult {
    public final PingMethod method;
    public final Float lastMs;
    public final Float avgMs;
    public final Float minMs;
    public final Float maxMs;
    /**
     * Mean absolute difference between consecutive answered pings, null with fewer than two
     * answers.
     */
    public final Float jitterMs;
    /**
     * Share of unanswered samples, e.g. 3 lost out of 20 gives 15.
     */
    public final float lossPercent;
    public final int samples;

    public PingResult(PingMethod method, Float lastMs, Float avgMs, Float minMs, Float maxMs, Float jitterMs, float lossPercent, int samples) {
        this.method = method;
        this.lastMs = lastMs;
        this.avgMs = avgMs;
        this.minMs = minMs;
        this.maxMs = maxMs;
        this.jitterMs = jitterMs;
        this.lossPercent = lossPercent;
        this.samples = samples;
    }
}

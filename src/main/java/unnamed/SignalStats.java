package unnamed;

/** Audio level for the level meter and the audio row. */
public final class SignalStats {
    public final float peakDb;
    public final float lastDb;
    public final boolean isMuted;
    public final int audioKbps;

    public SignalStats(float peakDb, float lastDb, boolean isMuted, int audioKbps) {
        this.peakDb = peakDb;
        this.lastDb = lastDb;
        this.isMuted = isMuted;
        this.audioKbps = audioKbps;
    }
}

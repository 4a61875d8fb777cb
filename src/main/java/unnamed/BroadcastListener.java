package unnamed;

/** Callbacks from BroadcastManager, delivered on the main thread. */
public interface BroadcastListener {
    void onStateChanged(BroadcastState state, String message);

    /** The per-second stats snapshot built by StatsTask. */
    void onStats(StreamStats stats);

    /** The input changed; message is non-null when it changed because of a failure. */
    void onInputChanged(String message);

    /** The browser overlays in the stream were rebuilt or updated. */
    void onOverlaysChanged();

    void onMuteChanged(boolean muted);
}

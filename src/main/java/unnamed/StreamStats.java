package unnamed;

/** Per-second stats snapshot built by StatsTask (kbps figures, times in ms). */
public final class StreamStats {
    public final boolean isConnected;
    public final long connectionTimeMs;
    public final String scheme;
    public final String host;
    public final int reconnectAttempts;
    /** Current video bitrate of the encoder, kbps. */
    public final int bitrate;
    public final int targetKbps;
    /** Frames per second sent, measured between stats reports. */
    public final int fps;
    public final int targetFps;
    public final long droppedFrames;
    public final long sentFrames;
    /** Send-queue fill, percent. */
    public final float queuePercent;
    /** elapsedRealtime of the last stats report from the stream, 0 before the first. */
    public final long statsAt;
    /** Failed attempts of the current reconnect run. */
    public final int retryCount;
    public final String resolution;
    public final PingResult ping;
    public final NetworkInfo network;
    public final DeviceStatus device;
    public final CameraDetails camera;
    public final SignalStats signal;
    public final int overlayCount;

    public StreamStats(boolean isConnected, long connectionTimeMs, String scheme, String host, int reconnectAttempts,
            int bitrate, int targetKbps, int fps, int targetFps, long droppedFrames, long sentFrames,
            float queuePercent, long statsAt, int retryCount, String resolution, PingResult ping,
            NetworkInfo network, DeviceStatus device, CameraDetails camera, SignalStats signal, int overlayCount) {
        this.isConnected = isConnected;
        this.connectionTimeMs = connectionTimeMs;
        this.scheme = scheme;
        this.host = host;
        this.reconnectAttempts = reconnectAttempts;
        this.bitrate = bitrate;
        this.targetKbps = targetKbps;
        this.fps = fps;
        this.targetFps = targetFps;
        this.droppedFrames = droppedFrames;
        this.sentFrames = sentFrames;
        this.queuePercent = queuePercent;
        this.statsAt = statsAt;
        this.retryCount = retryCount;
        this.resolution = resolution;
        this.ping = ping;
        this.network = network;
        this.device = device;
        this.camera = camera;
        this.signal = signal;
        this.overlayCount = overlayCount;
    }
}

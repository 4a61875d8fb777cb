// Stand-in for RootEncoder's com.pedro.common.StreamingStatsReport: one second of sender statistics.
package com.pedro.common;

public final class StreamingStatsReport {
    /** Bytes written to the socket during the last second. */
    public final long bytesOutPerSecond;
    /** Bytes waiting in the send queue. */
    public final long queueBytesOut;
    /** Bytes written since the connection started. */
    public final long totalBytesOut;
    /** Send queue fill level, 0 to 100. */
    public final int queueCongestionPercent;
    /** Bits per second actually sent during the last second. */
    public final long throughput;
    /** Bits per second the encoder is set to produce. */
    public final long bitrate;
    /** Exponential average of throughput. */
    public final long smoothedBitrate;

    public StreamingStatsReport(long bytesOutPerSecond, long queueBytesOut, long totalBytesOut, int queueCongestionPercent,
            long throughput, long bitrate, long smoothedBitrate) {
        this.bytesOutPerSecond = bytesOutPerSecond;
        this.queueBytesOut = queueBytesOut;
        this.totalBytesOut = totalBytesOut;
        this.queueCongestionPercent = queueCongestionPercent;
        this.throughput = throughput;
        this.bitrate = bitrate;
        this.smoothedBitrate = smoothedBitrate;
    }
}

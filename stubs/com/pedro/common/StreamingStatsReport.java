// Stand-in for RootEncoder's com.pedro.common.StreamingStatsReport: one second of sender statistics.
package com.pedro.common;

public final class StreamingStatsReport {
    /** Send queue fill level, 0 to 100. */
    public final int queueCongestionPercent;
    /** Bits per second actually sent during the last second. */
    public final long throughput;

    public StreamingStatsReport(int queueCongestionPercent, long throughput) {
        this.queueCongestionPercent = queueCongestionPercent;
        this.throughput = throughput;
    }
}

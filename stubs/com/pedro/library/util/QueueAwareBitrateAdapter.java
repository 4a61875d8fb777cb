// Stand-in for RootEncoder's QueueAwareBitrateAdapter: from each second's stats it lowers the bitrate
// while the send queue fills and raises it again while the queue stays near empty, always between its
// min and max, and tells its listener.
package com.pedro.library.util;

import com.pedro.common.StreamingStatsReport;

public class QueueAwareBitrateAdapter {
    public interface Listener {
        void onBitrateAdapted(int bitrate);
    }

    private final int maxBitrate;
    private final int minBitrate;
    private final Listener listener;
    private int bitrate;

    public QueueAwareBitrateAdapter(int maxBitrate, int minBitrate, Listener listener) {
        this.maxBitrate = maxBitrate;
        this.minBitrate = Math.min(minBitrate, maxBitrate);
        this.listener = listener;
        this.bitrate = maxBitrate;
    }

    public void reset() {
        bitrate = maxBitrate;
    }

    public void onStreamingStats(StreamingStatsReport report) {
        long next = bitrate;
        if (report.queueCongestionPercent >= 20) {
            // Congested: drop below what actually got through, at least 25 %.
            next = Math.min((long) (bitrate * 0.75), report.throughput > 0 ? report.throughput : next);
        } else if (report.queueCongestionPercent < 5) {
            next = (long) (bitrate * 1.1) + 50_000;
        }
        bitrate = (int) Math.max(minBitrate, Math.min(maxBitrate, next));
        listener.onBitrateAdapted(bitrate);
    }
}

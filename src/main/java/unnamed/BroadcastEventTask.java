package unnamed;

import android.os.SystemClock;

import com.pedro.common.StreamingStatsReport;
import com.pedro.library.generic.GenericStream;
import com.pedro.library.util.QueueAwareBitrateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ConnectChecker events with a value, run on the main thread. 3: the connection failed (value is
 * the reason): reconnect up to MAX_RETRIES times, then stop with the reason. 2: a stats report
 * feeds the bitrate adapter and the live stats fields.
 */
public final class BroadcastEventTask implements Function0<Unit> {
    public static final int MAX_RETRIES = 5;
    public static final long RETRY_DELAY_MS = 3000L;

    public final int kind;
    public final Object value;

    public BroadcastEventTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        if (kind == 3) {
            String reason = (String) value;
            // Stopped meanwhile: nothing to reconnect.
            if (BroadcastManager.state == BroadcastState.IDLE) return Unit.INSTANCE;
            if (BroadcastManager.retryCount >= MAX_RETRIES) {
                BroadcastManager.stop(reason);
                return Unit.INSTANCE;
            }
            BroadcastManager.retryCount++;
            BroadcastManager.reconnectAttempts++;
            BroadcastManager.setState(BroadcastState.RECONNECTING, reason);
            BroadcastManager.mainHandler.removeCallbacks(BroadcastManager.retryAction);
            BroadcastManager.mainHandler.postDelayed(BroadcastManager.retryAction, RETRY_DELAY_MS);
        } else if (kind == 2) {
            StreamingStatsReport report = (StreamingStatsReport) value;
            QueueAwareBitrateAdapter adapter = BroadcastManager.bitrateAdapter;
            if (adapter != null) adapter.onStreamingStats(report);
            BroadcastManager.signalQuality = report.queueCongestionPercent;
            GenericStream stream = BroadcastManager.stream;
            long now = SystemClock.elapsedRealtime();
            if (stream != null) {
                long sent = stream.getStreamClient().getSentVideoFrames();
                long elapsed = now - BroadcastManager.lastUpdateTime;
                // Frames sent since the previous report, per second.
                if (BroadcastManager.lastUpdateTime > 0 && elapsed > 0 && sent >= BroadcastManager.lastSentFrames) {
                    BroadcastManager.signalLevel = (int) ((sent - BroadcastManager.lastSentFrames) * 1000 / elapsed);
                }
                BroadcastManager.lastSentFrames = sent;
            }
            BroadcastManager.lastUpdateTime = now;
        }
        return Unit.INSTANCE;
    }
}

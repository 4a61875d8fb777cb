/*
 * Keeps a broadcast running in the background as a foreground service, holding a partial wake lock
 * and a Wi-Fi lock so the CPU and radio stay awake with the screen off. onCreate creates the
 * notification channel, enters the foreground with a placeholder notification, takes both locks
 * and joins BroadcastManager's listener list. onDestroy undoes those steps. State changes and
 * stats ticks rebuild the one status notification under the same id. Its Stop button returns
 * through onStartCommand, which asks BroadcastManager to stop.
 */
package galrotor.live.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.util.Locale;

import galrotor.live.R;
import galrotor.live.ui.StudioActivity;

import unnamed.ApiCompat;
import unnamed.BroadcastListener;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.StreamStats;
import unnamed.SettingsRepository;

/**
 * Keeps the process — and therefore the connection — alive while the broadcast
 * runs in the background. Holds a wake lock and a Wi-Fi lock, and shows the
 * live status in the shade: elapsed time, bitrate, frame rate and a Stop action.
 */
public final class BroadcastService extends Service implements BroadcastListener {

    /**
     * The channel must exist before any Notification.Builder uses this id, which is why onCreate
     * creates it before entering the foreground.
     */
    private static final String CHANNEL_BROADCAST = "broadcast";
    /**
     * Custom action set on the Stop button's PendingIntent; onStartCommand matches incoming
     * intents against it.
     */
    private static final String STOP_ACTION = "galrotor.live.STOP";
    /**
     * One id is shared by startForeground and every later notify call, so each update replaces the
     * foreground notification instead of adding another one.
     */
    private static final int BROADCAST_NOTIFICATION_ID = 1;

    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    /**
     * Wall-clock time of the last stats-driven notification update; it starts at 0, so the first
     * stats tick always updates.
     */
    public long lastUpdateMs;

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding is not offered, so null is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager notifications = getSystemService(NotificationManager.class);
        // IMPORTANCE_LOW keeps the ongoing status silent; the platform allows creating an existing
        // channel again, so repeated onCreate calls do not fail here.
        notifications.createNotificationChannel(
                new NotificationChannel(
                        CHANNEL_BROADCAST,
                        getString(R.string.notification_channel),
                        NotificationManager.IMPORTANCE_LOW));

        // Null stats yield the generic text. The service enters the foreground right away, before
        // the locks are taken.
        enterForeground(null);

        PowerManager power = getSystemService(PowerManager.class);
        wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GalrotorLive:broadcast");
        // Not reference-counted, so the single release in onDestroy frees it however the lock was
        // taken. Acquired without a timeout, it is held until onDestroy.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();

        // API 29 and up use the low-latency mode; older releases fall back to high-performance
        // mode.
        wifiLock = acquireWifiLock(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY
                : WifiManager.WIFI_MODE_FULL_HIGH_PERF);

        // After the listener set grows, BroadcastManager is told at once; onDestroy does the same
        // after it shrinks.
        BroadcastManager.listeners.add(this);
        BroadcastManager.updateNetworkMonitoring();
    }

    @Override
    public void onDestroy() {
        // Unregister first so no callback rebuilds the notification while the locks are being
        // released.
        BroadcastManager.listeners.remove(this);
        BroadcastManager.updateNetworkMonitoring();
        // Release failures are swallowed so teardown always reaches super.onDestroy.
        try {
            if (wakeLock != null) wakeLock.release();
        } catch (Throwable ignored) {
        }
        try {
            if (wifiLock != null) wifiLock.release();
        } catch (Throwable ignored) {
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on some restarts, is treated as carrying no action.
        if (STOP_ACTION.equals(intent != null ? intent.getAction() : null)) {
            // Only BroadcastManager is asked to stop here; the service does not stop itself in
            // this method.
            BroadcastManager.stop(null);
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // without a new start.
        return START_NOT_STICKY;
    }

    private void enterForeground(StreamStats stats) {
        try {
            // API 30 and up go through ApiCompat.startForegroundCompat instead of the plain
            // two-argument startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ApiCompat.startForegroundCompat(this, buildNotification(stats));
            } else {
                startForeground(BROADCAST_NOTIFICATION_ID, buildNotification(stats));
            }
        } catch (RuntimeException e) {
            // The failure is logged, not rethrown, so onCreate still takes the locks and registers
            // as a listener.
            Log.w("BroadcastService", "Could not enter the foreground", e);
        }
    }

    private WifiManager.WifiLock acquireWifiLock(int mode) {
        Object service = getApplicationContext().getSystemService(WIFI_SERVICE);
        // A missing or unexpected Wi-Fi service yields null, which the null check in onDestroy
        // allows for.
        WifiManager wifi = service instanceof WifiManager ? (WifiManager) service : null;
        if (wifi == null) return null;
        WifiManager.WifiLock lock = wifi.createWifiLock(mode, "GalrotorLive:broadcast");
        if (lock == null) return null;
        lock.setReferenceCounted(false);
        // A failed acquire is ignored and the lock is still returned, so onDestroy can try to
        // release it.
        try {
            lock.acquire();
        } catch (Throwable ignored) {
        }
        return lock;
    }

    // ─── BroadcastListener ──────────────────────────────────────────────

    @Override public void onStateChanged(BroadcastState state, String details) {
        // IDLE leaves the notification as it is.
        if (state == BroadcastState.IDLE) return;
        StreamStats stats = BroadcastManager.latestStats;
        // Only an active broadcast posts updates, so a late callback cannot bring the notification
        // back after the broadcast ends.
        if (BroadcastManager.isActive()) {
            getSystemService(NotificationManager.class)
                    .notify(BROADCAST_NOTIFICATION_ID, buildNotification(stats));
        }
    }

    @Override public void onMuteChanged(boolean muted) {}
    @Override public void onOverlaysChanged() {}
    @Override public void onInputChanged(String key) {}

    @Override public void onStats(StreamStats stats) {
        // Updating the notification on every stats tick would be wasteful; once every five seconds is plenty.
        long now = System.currentTimeMillis();
        // Example: after an update at 1000 ms, a tick at 3000 ms is skipped (2000 < 5000) and a
        // tick at 6500 ms passes (5500).
        if (now - lastUpdateMs < 5000) return;
        lastUpdateMs = now;
        if (BroadcastManager.isActive()) {
            getSystemService(NotificationManager.class)
                    .notify(BROADCAST_NOTIFICATION_ID, buildNotification(stats));
        }
    }

    // ─── Notification ───────────────────────────────────────────────────

    public Notification buildNotification(StreamStats stats) {
        // Request codes 0 and 1 keep the two PendingIntents distinct. FLAG_IMMUTABLE is required
        // for PendingIntents on newer Android releases.
        PendingIntent open = PendingIntent.getActivity(
                this, 0, new Intent(this, StudioActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent stop = PendingIntent.getService(
                this, 1, new Intent(this, BroadcastService.class).setAction(STOP_ACTION),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Every state other than LIVE and RECONNECTING shows the connecting title.
        String title = switch (BroadcastManager.state) {
            case LIVE -> getString(R.string.state_live);
            case RECONNECTING -> getString(R.string.state_reconnecting);
            default -> getString(R.string.state_connecting);
        };

        String text;
        if (stats != null && stats.isConnected) {
            // Hours appear only from one hour up. Example: 3,725,000 ms gives s = 3725, shown as
            // "1:02:05"; 125,000 ms is shown as "02:05".
            long s = stats.connectionTimeMs / 1000;
            String elapsed = s / 3600 > 0
                    ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60)
                    : String.format(Locale.US, "%02d:%02d", (s % 3600) / 60, s % 60);
            text = elapsed + " · " + SettingsRepository.formatBitrate(stats.bitrate) + " · " + stats.fps + " fps";
        } else {
            text = getString(R.string.notification_text);
        }

        // setOnlyAlertOnce stops the frequent notify calls under the same id from alerting again;
        // setOngoing keeps the user from swiping the notification away.
        return new Notification.Builder(this, CHANNEL_BROADCAST)
                .setSmallIcon(R.drawable.ic_stat_live)
                .setContentTitle(getString(R.string.app_name) + " · " + title)
                .setContentText(text)
                .setContentIntent(open)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .addAction(new Notification.Action.Builder(null, getString(R.string.notification_stop), stop).build())
                .build();
    }
}

/*
 * End-to-end broadcast tests on top of StudioTestBase. Most store a stream URL to the fixture's
 * loopback server, launch the studio, register a listener and press the live button, then watch
 * BroadcastManager's static state, the recorded state messages and the stats. Reaching LIVE needs
 * the test to accept the connection on the server socket, while closing the port first drives the
 * reconnect path until retries run out. Two tests also build the real BroadcastService from the
 * intent the studio started and use its notification, and one checks the per-second stats and ping
 * without going live.
 */
package galrotor.live.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import galrotor.live.R;
import galrotor.live.StudioTestBase;
import galrotor.live.ui.StudioActivity;
import unnamed.BroadcastEventTask;
import unnamed.BroadcastListener;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.StreamStats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest extends StudioTestBase {
    private final List<StreamStats> stats = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * Records each state change as "STATE:message", so a null message appears as "STATE:null";
     * stats are kept in arrival order.
     */
    private final BroadcastListener listener = new BroadcastListener() {
        @Override public void onStateChanged(BroadcastState state, String message) { messages.add(state + ":" + message); }
        @Override public void onStats(StreamStats s) { stats.add(s); }
        @Override public void onInputChanged(String message) { }
        @Override public void onOverlaysChanged() { }
        @Override public void onMuteChanged(boolean muted) { }
    };

    @Override @After // the next studio makes a new device monitor
    public void tearDownStudio() throws Exception {
        // Removed explicitly before the base teardown runs its own cleanup.
        BroadcastManager.listeners.remove(listener);
        super.tearDownStudio();
        BroadcastManager.deviceMonitor = null;
    }

    /** Starts the studio against url and presses the live button. */
    private void goLive(String url) {
        // commit writes synchronously, so the URL is stored before the activity reads the
        // settings.
        prefs().putString("url", url).commit();
        StudioActivity activity = launch();
        // Registered after launch, so only events from the live press onward are recorded.
        BroadcastManager.listeners.add(listener);
        activity.findViewById(R.id.live_button).performClick();
    }

    /** Live against the local server, with the service started as the studio asked. */
    private ServiceController<BroadcastService> liveWithService(Socket[] accepted) throws Exception {
        goLive(localUrl());
        // CONNECTING is already set when the click returns, before any connection has been
        // accepted.
        assertEquals(BroadcastState.CONNECTING, BroadcastManager.state);
        // The live press asked to start BroadcastService; that recorded intent is reused below to
        // build the real service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BroadcastService.class.getName(), started.getComponent().getClassName());
        // Blocks until the client connects, up to the 5 s socket timeout.
        accepted[0] = server.accept();
        await(() -> BroadcastManager.state == BroadcastState.LIVE);
        tick(2);
        // Delivers the recorded intent as start id 1; the returned controller lets a test send
        // further commands to the same instance.
        return Robolectric.buildService(BroadcastService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void goingLiveShowsElapsedTimeAndBitrateInTheNotification() throws Exception {
        Socket[] accepted = new Socket[1];
        liveWithService(accepted);
        assertTrue(messages.contains("CONNECTING:null"));
        assertTrue(messages.contains("LIVE:null"));
        tick(1);
        // Reads the notification posted with id 1 by the shadow NotificationManager.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(n);
        assertEquals("Galrotor Live · LIVE", n.extras.getString(Notification.EXTRA_TITLE));
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Expected form: elapsed mm:ss between 1 and 9 seconds, the bitrate in kbps or Mbps, then
        // fps; for example "00:03 · 2.5 Mbps · 30 fps".
        assertTrue(text, text.matches("00:0[1-9] · [0-9.]+ (kbps|Mbps) · \\d+ fps"));
        accepted[0].close();
    }

    @Test
    public void closedPortReconnectsAndStopsWhenRetriesAreSpent() throws Exception {
        int port = server.getLocalPort();
        // Closing keeps the port number but leaves nothing listening there, so each connect
        // attempt is refused.
        server.close();
        goLive("rtmp://127.0.0.1:" + port + "/live/key");
        await(() -> BroadcastManager.state == BroadcastState.RECONNECTING);
        // The first failure already counts as attempt 1.
        assertEquals(1, BroadcastManager.reconnectAttempts);
        // Three simulated seconds fire the scheduled retry; await then lets its connect fail in
        // real time.
        tick(3);
        await(() -> BroadcastManager.reconnectAttempts == 2);
        assertEquals(BroadcastState.RECONNECTING, BroadcastManager.state);
        // Each later round must raise the attempt count or end the broadcast, so the loop stops
        // waiting once the manager gives up after MAX_RETRIES.
        for (int i = 2; i <= BroadcastEventTask.MAX_RETRIES; i++) {
            tick(3);
            int attempts = i;
            await(() -> BroadcastManager.reconnectAttempts > attempts || !BroadcastManager.isActive());
        }
        // Spent retries leave the manager IDLE with a status message set.
        assertEquals(BroadcastState.IDLE, BroadcastManager.state);
        assertNotNull(BroadcastManager.statusMessage);
    }

    @Test
    public void authErrorFromTheLibraryThreadStopsWithItsMessage() throws Exception {
        Socket[] accepted = new Socket[1];
        goLive(localUrl());
        accepted[0] = server.accept();
        // onAuthError is called off the main thread, as a streaming library would call it; join
        // waits for that call to return, and await then runs the main looper until the state
        // reaches IDLE.
        Thread library = new Thread(BroadcastManager.INSTANCE::onAuthError);
        library.start();
        library.join();
        await(() -> BroadcastManager.state == BroadcastState.IDLE);
        // The stored status message and the listener's IDLE message must both carry the same text.
        assertEquals("Server menolak autentikasi", BroadcastManager.statusMessage);
        assertTrue(messages.contains("IDLE:Server menolak autentikasi"));
        accepted[0].close();
    }

    @Test
    public void notificationStopActionStopsTheBroadcastAndTheService() throws Exception {
        Socket[] accepted = new Socket[1];
        ServiceController<BroadcastService> service = liveWithService(accepted);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // Unwraps the first notification action's PendingIntent to the Intent it would send.
        Intent stop = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        // Delivered as a second command, start id 2, to the service instance already running.
        service.withIntent(stop).startCommand(0, 2);
        // The broadcast is stopped by the time startCommand returns.
        assertEquals(BroadcastState.IDLE, BroadcastManager.state);
        // The shadow recorded a stop request for BroadcastService.
        assertEquals(new ComponentName(app, BroadcastService.class), shadowOf(app).getNextStoppedService().getComponent());
        accepted[0].close();
    }

    @Test
    public void statsReachListenersEverySecondWithAPingOfTheServer() throws Exception {
        // No live press here: stats and pings should flow with only a URL stored and a listener
        // registered.
        prefs().putString("url", localUrl()).commit();
        launch();
        BroadcastManager.listeners.add(listener);
        // Called after the listener is added, so monitoring is updated with it present.
        BroadcastManager.updateNetworkMonitoring();
        // Waits in real time for at least one ping of the local server to be recorded.
        await(() -> BroadcastManager.pingMonitor.result.samples > 0);
        int before = stats.size();
        tick(3);
        // Three simulated seconds must yield exactly three stats callbacks, one per second.
        assertEquals(before + 3, stats.size());
        StreamStats last = stats.get(stats.size() - 1);
        // The host comes from the stored URL.
        assertEquals("127.0.0.1", last.host);
        assertNotNull(last.ping.lastMs);
        // A listening loopback port should give no loss.
        assertEquals(0f, last.ping.lossPercent, 0f);
    }
}

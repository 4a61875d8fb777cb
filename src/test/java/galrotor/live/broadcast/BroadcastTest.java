package galrotor.live.broadcast;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import galrotor.live.R;
import galrotor.live.ui.StudioActivity;
import unnamed.BroadcastEventTask;
import unnamed.BroadcastListener;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.ServerAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    private Application app;
    private ServerSocket server;
    private ActivityController<StudioActivity> activity;
    private final List<ServerAddress> stats = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final BroadcastListener listener = new BroadcastListener() {
        @Override public void onStateChanged(BroadcastState state, String message) { messages.add(state + ":" + message); }
        @Override public void onStats(ServerAddress s) { stats.add(s); }
        @Override public void onInputChanged(String message) { }
        @Override public void onOverlaysChanged() { }
        @Override public void onMuteChanged(boolean muted) { }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", c);
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(5000);
    }

    @After
    public void tearDown() throws Exception {
        BroadcastManager.listeners.remove(listener);
        if (BroadcastManager.isActive()) BroadcastManager.stop(null);
        if (activity != null) activity.pause().stop().destroy();
        BroadcastManager.release();
        BroadcastManager.currentInput = null;
        BroadcastManager.listeners.clear();
        BroadcastManager.updateNetworkMonitoring();
        BroadcastManager.deviceMonitor = null;
        server.close();
    }

    /** Starts the studio against url and presses the live button. */
    private void goLive(String url) {
        app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).edit().putString("url", url).commit();
        activity = Robolectric.buildActivity(StudioActivity.class).setup();
        BroadcastManager.listeners.add(listener);
        activity.get().findViewById(R.id.live_button).performClick();
    }

    private String localUrl() {
        return "rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key";
    }

    /** Runs the main looper (real time passes for the socket threads) until done or 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Live against the local server, with the service started as the studio asked. */
    private ServiceController<BroadcastService> liveWithService(Socket[] accepted) throws Exception {
        goLive(localUrl());
        assertEquals(BroadcastState.CONNECTING, BroadcastManager.state);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BroadcastService.class.getName(), started.getComponent().getClassName());
        accepted[0] = server.accept();
        await(() -> BroadcastManager.state == BroadcastState.LIVE);
        tick(2);
        return Robolectric.buildService(BroadcastService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void goingLiveShowsElapsedTimeAndBitrateInTheNotification() throws Exception {
        Socket[] accepted = new Socket[1];
        liveWithService(accepted);
        assertTrue(messages.contains("CONNECTING:null"));
        assertTrue(messages.contains("LIVE:null"));
        tick(1);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(n);
        assertEquals("Galrotor Live · LIVE", n.extras.getString(Notification.EXTRA_TITLE));
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.matches("00:0[1-9] · [0-9.]+ (kbps|Mbps) · \\d+ fps"));
        accepted[0].close();
    }

    @Test
    public void closedPortReconnectsAndStopsWhenRetriesAreSpent() throws Exception {
        int port = server.getLocalPort();
        server.close();
        goLive("rtmp://127.0.0.1:" + port + "/live/key");
        await(() -> BroadcastManager.state == BroadcastState.RECONNECTING);
        assertEquals(1, BroadcastManager.reconnectAttempts);
        tick(3);
        await(() -> BroadcastManager.reconnectAttempts == 2);
        assertEquals(BroadcastState.RECONNECTING, BroadcastManager.state);
        for (int i = 2; i <= BroadcastEventTask.MAX_RETRIES; i++) {
            tick(3);
            int attempts = i;
            await(() -> BroadcastManager.reconnectAttempts > attempts || !BroadcastManager.isActive());
        }
        assertEquals(BroadcastState.IDLE, BroadcastManager.state);
        assertNotNull(BroadcastManager.statusMessage);
    }

    @Test
    public void authErrorFromTheLibraryThreadStopsWithItsMessage() throws Exception {
        Socket[] accepted = new Socket[1];
        goLive(localUrl());
        accepted[0] = server.accept();
        Thread library = new Thread(BroadcastManager.INSTANCE::onAuthError);
        library.start();
        library.join();
        await(() -> BroadcastManager.state == BroadcastState.IDLE);
        assertEquals("Server menolak autentikasi", BroadcastManager.statusMessage);
        assertTrue(messages.contains("IDLE:Server menolak autentikasi"));
        accepted[0].close();
    }

    @Test
    public void notificationStopActionStopsTheBroadcastAndTheService() throws Exception {
        Socket[] accepted = new Socket[1];
        ServiceController<BroadcastService> service = liveWithService(accepted);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        Intent stop = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        service.withIntent(stop).startCommand(0, 2);
        assertEquals(BroadcastState.IDLE, BroadcastManager.state);
        assertEquals(new ComponentName(app, BroadcastService.class), shadowOf(app).getNextStoppedService().getComponent());
        accepted[0].close();
    }

    @Test
    public void statsReachListenersEverySecondWithAPingOfTheServer() throws Exception {
        app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).edit().putString("url", localUrl()).commit();
        activity = Robolectric.buildActivity(StudioActivity.class).setup();
        BroadcastManager.listeners.add(listener);
        BroadcastManager.updateNetworkMonitoring();
        await(() -> BroadcastManager.pingMonitor.result.samples > 0);
        int before = stats.size();
        tick(3);
        assertEquals(before + 3, stats.size());
        ServerAddress last = stats.get(stats.size() - 1);
        assertEquals("127.0.0.1", last.host);
        assertNotNull(last.ping.lastMs);
        assertEquals(0f, last.ping.lossPercent, 0f);
    }
}

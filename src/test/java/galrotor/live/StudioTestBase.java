/*
 * JUnit fixture the studio tests extend. Before each test it grants camera and microphone,
 * registers a back-facing camera with id 0 in the shadow CameraManager and opens a loopback server
 * socket on a free port. After each test it stops any broadcast, walks a launched activity through
 * pause, stop and destroy, and puts every static BroadcastManager field a test may change back to
 * its start value, since those fields outlive a single test. Helpers edit the shared preferences,
 * build an RTMP URL to the local server and advance the main looper in real or simulated time.
 */
package galrotor.live;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import galrotor.live.ui.StudioActivity;
import unnamed.BroadcastManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio tests' device: camera and mic granted, a back camera "0", a local server; BroadcastManager reset after. */
public abstract class StudioTestBase {
    protected static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    protected Application app;
    protected CameraCharacteristics backCamera;
    protected ServerSocket server;
    protected ActivityController<StudioActivity> controller;

    @Before
    public void setUpStudio() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMS);
        backCamera = addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        // Port 0 lets the OS pick a free port, backlog 5 and the loopback address keep the
        // listener local, and localUrl reads the chosen port back.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Makes accept() throw SocketTimeoutException after 5 s instead of hanging a test whose
        // client never connects.
        server.setSoTimeout(5000);
    }

    @After
    public void tearDownStudio() throws Exception {
        // An active broadcast is stopped before the activity is torn down, and released only after
        // that.
        if (BroadcastManager.isActive()) BroadcastManager.stop(null);
        // controller is null when the test never called launch.
        if (controller != null) controller.pause().stop().destroy();
        BroadcastManager.release();
        BroadcastManager.currentInput = null;
        BroadcastManager.listeners.clear();
        // Called after input and listeners are reset, so monitoring is updated against the reset
        // state.
        BroadcastManager.updateNetworkMonitoring();
        BroadcastManager.micMuted = false;
        BroadcastManager.torchEnabled = false;
        // -90 is the start value for both the peak and last signal levels.
        BroadcastManager.peakSignalDb = BroadcastManager.lastSignalDb = -90f;
        // Closed last; a test that already closed it is fine, since closing a ServerSocket twice
        // does nothing.
        server.close();
    }

    protected CameraCharacteristics addCamera(String id, int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(id, c);
        return c;
    }

    protected SharedPreferences.Editor prefs() {
        // Returns an editor only; callers must commit or apply for the value to be stored.
        return app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).edit();
    }

    protected String localUrl() {
        return "rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key";
    }

    protected StudioActivity launch() {
        // Kept in controller so tearDownStudio can drive the activity through pause, stop and
        // destroy.
        controller = Robolectric.buildActivity(StudioActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper (real time passes for the socket threads) until done or 5 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s bound; sleeping lets socket threads progress in real
        // time, and idle runs whatever they posted to the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    protected static void tick(int seconds) {
        // Advances the paused main looper's clock, running tasks scheduled within that span
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

/*
 * Clicks through StudioActivity's controls and checks their effects on BroadcastManager's statics,
 * the shadow camera, the preferences and the next started activity. Permissions start denied so
 * the start-up request can be seen; launch(true) grants them first so the preview runs at once.
 * Back camera "0" gets a flash and a 1..3x zoom range and front camera "1" gets no flash, which
 * sets the torch and zoom limits the tests check. click idles the main looper so posted UI work
 * has run before each assertion.
 */
package galrotor.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;
import android.util.Range;
import android.view.View;
import android.widget.TextView;

import com.pedro.encoder.input.sources.audio.MicrophoneSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import galrotor.live.R;
import galrotor.live.StudioTestBase;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio's quick controls, panels, drawer and start-up checks, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class StudioControlsTest extends StudioTestBase {
    /**
     * Activity of the current test, set by launch(boolean) and read by the helpers.
     */
    private StudioActivity activity;

    @Before
    public void setUp() {
        shadowOf(app).denyPermissions(PERMS); // asked for on start; launch(true) grants them
        // The back camera has a flash and zooms 1..3x; the front one has neither.
        shadowOf(backCamera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(backCamera).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 3f));
        shadowOf(addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
    }

    private StudioActivity launch(boolean granted) {
        // Granting before launch lets the activity start with permissions; passing false leaves
        // its request pending.
        if (granted) shadowOf(app).grantPermissions(PERMS);
        return activity = launch();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper; delayed work still needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String nextStarted() {
        // Robolectric hands out started intents one at a time, so each call consumes the next one
        // in the order the activity started them.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void permissionsAskedOnStartThenGoLiveWithoutLinkOpensSettings() {
        launch(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Permissions are denied at start, so the activity asks for exactly PERMS and holds off
        // the camera preview.
        assertArrayEquals(PERMS, asked.requestedPermissions);
        assertFalse(BroadcastManager.stream.isOnPreview());

        shadowOf(app).grantPermissions(PERMS);
        int g = PackageManager.PERMISSION_GRANTED;
        // Delivering the grant result by hand, after granting in the shadow app, starts the
        // preview.
        activity.onRequestPermissionsResult(asked.requestCode, PERMS, new int[]{g, g});
        assertTrue(activity.permissionsGranted);
        assertTrue(BroadcastManager.stream.isOnPreview());

        // No link saved yet: going live opens the settings instead of connecting.
        click(R.id.live_button);
        // With no "url" saved, the live button opens SettingsActivity and the broadcast stays
        // IDLE.
        assertEquals(SettingsActivity.class.getName(), nextStarted());
        assertEquals(BroadcastState.IDLE, BroadcastManager.state);
    }

    @Test
    public void flipSwitchesToTheFrontCamera() {
        launch(true);
        assertEquals("0", BroadcastManager.currentInput.getKey());
        click(R.id.flip);
        // The camera switch finishes through delayed main-looper work, so half a second is allowed
        // to pass before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1", BroadcastManager.getCamera2Source().getCurrentCameraId());
        assertEquals("1", BroadcastManager.currentInput.getKey());
        assertEquals("1", app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).getString("input", null));
        // The input button's label shows the new input's title.
        assertEquals(BroadcastManager.currentInput.getTitle(), text(R.id.input));
    }

    @Test
    public void zoomPresetsAnimateWithinTheCameraRange() {
        launch(true);
        click(R.id.zoom_2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Zoom moves toward the preset over time; 300 ms lets the animation settle at 2.0.
        assertEquals(2f, BroadcastManager.getZoom(), 0.001f);
        assertEquals("2.0×", text(R.id.zoom));
        click(R.id.zoom_5); // beyond the camera's 3x
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 5x is clamped to the back camera's top of 3x, and the label keeps one decimal.
        assertEquals(3f, BroadcastManager.getZoom(), 0.001f);
        assertEquals("3.0×", text(R.id.zoom));
    }

    @Test
    public void torchTurnsOnAndOffAndIsUnavailableWithoutFlash() {
        launch(true);
        click(R.id.torch);
        // The torch drives the Camera2 lantern and the manager's torchEnabled flag together, and
        // the label switches between the two literal texts.
        assertTrue(BroadcastManager.getCamera2Source().isLanternEnabled());
        assertTrue(BroadcastManager.torchEnabled);
        assertEquals("Senter nyala", text(R.id.torch));
        click(R.id.torch);
        assertFalse(BroadcastManager.getCamera2Source().isLanternEnabled());
        assertEquals("Senter", text(R.id.torch));
        // No toast is shown while the camera has a flash.
        assertNull(ShadowToast.getLatestToast());
        click(R.id.flip); // the front camera has no flash
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(R.id.torch);
        // The front camera reports no flash, so the torch click only shows the toast.
        assertEquals("Senter tidak tersedia", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteTogglesTheMicrophone() {
        launch(true);
        // The stream's audio source is a MicrophoneSource; mute acts on it and mirrors the state
        // into micMuted.
        MicrophoneSource mic = (MicrophoneSource) BroadcastManager.stream.getAudioSource();
        click(R.id.mute);
        assertTrue(mic.isMuted());
        assertTrue(BroadcastManager.micMuted);
        assertEquals("Mic mati", text(R.id.mute));
        click(R.id.mute);
        assertFalse(mic.isMuted());
        assertEquals("Mic", text(R.id.mute));
    }

    @Test
    public void overlaysInStreamToggleIsSavedWithToast() {
        launch(true);
        // Overlays start out drawn in the stream, shown by this label.
        assertEquals("Overlay: siaran", text(R.id.overlays));
        click(R.id.overlays);
        // Toggling writes streamEnabled false in the same "overlays" preferences the sources
        // screen reads, with a toast for each state.
        assertFalse(app.getSharedPreferences("overlays", 0).getBoolean("streamEnabled", true));
        assertEquals(app.getString(R.string.overlay_stream_off), ShadowToast.getTextOfLatestToast());
        assertEquals("Overlay: HP", text(R.id.overlays));
        click(R.id.overlays);
        assertEquals(app.getString(R.string.overlay_stream_on), ShadowToast.getTextOfLatestToast());
        assertEquals("Overlay: siaran", text(R.id.overlays));
    }

    @Test
    public void panelsToggleAndDrawerOpensSourcesSettingsAndInput() {
        launch(true);
        View quick = activity.findViewById(R.id.quick_panel), stats = activity.findViewById(R.id.stats_scroll),
                drawer = activity.findViewById(R.id.drawer);
        click(R.id.quick);
        click(R.id.stats);
        // The quick panel and stats can be open at the same time.
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertEquals(View.VISIBLE, stats.getVisibility());
        click(R.id.stats);
        assertEquals(View.GONE, stats.getVisibility());
        click(R.id.sources); // the quick panel's "Web"
        assertEquals(SourcesActivity.class.getName(), nextStarted());
        // Opening sources from the quick panel also closes the panel.
        assertEquals(View.GONE, quick.getVisibility());

        click(R.id.menu);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(R.id.drawer_scrim);
        // Tapping the scrim closes the drawer.
        assertEquals(View.GONE, drawer.getVisibility());
        click(R.id.menu);
        click(R.id.drawer_sources);
        assertEquals(SourcesActivity.class.getName(), nextStarted());
        // Each drawer entry closes the drawer before acting.
        assertEquals(View.GONE, drawer.getVisibility());
        click(R.id.menu);
        click(R.id.drawer_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted());
        click(R.id.menu);
        click(R.id.drawer_layout);
        assertEquals(View.GONE, drawer.getVisibility());
        // The layout entry opens the overlay editor in place rather than starting an activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay_editor).getVisibility());
        click(R.id.menu);
        click(R.id.drawer_input);
        assertEquals(View.GONE, drawer.getVisibility());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The input entry opens the same camera sheet as the input button.
        assertTrue(sheet.findViewById(R.id.phone_list) != null);
    }
}

/*
 * Runs StudioActivity end to end on top of StudioTestBase, which supplies the activity controller,
 * fake cameras, a local socket server and waiting helpers. One test goes live against that server
 * and stops again. Others switch camera or USB input and check that the choice is saved and
 * restored. Another drags an overlay in the layout editor and checks the saved percentages.
 * Assertions read BroadcastManager's static fields, which hold the broadcast and input state.
 */
package galrotor.live.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;

import galrotor.live.R;
import galrotor.live.StudioTestBase;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.BrowserSource;
import unnamed.BrowserSourceStore;
import unnamed.CameraInput;
import unnamed.UsbInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudioActivityTest extends StudioTestBase {
    @Before
    public void setUp() {
        // Adds front camera "1" next to back camera "0", which the tests expect as the starting
        // input.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
    }

    private static String liveText(StudioActivity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.live_button)).getText().toString();
    }

    @Test
    public void goLiveReachesLiveAndStopReturnsIdle() throws Exception {
        // Points the stream at the base class's local server so connecting can succeed without a
        // network.
        prefs().putString("url", localUrl()).commit();
        StudioActivity activity = launch();
        activity.findViewById(R.id.live_button).performClick();
        // The click moves to CONNECTING at once; LIVE only follows after the server accepts the
        // socket.
        assertEquals(BroadcastState.CONNECTING, BroadcastManager.state);
        // try-with-resources closes the accepted socket after the stop has been checked.
        try (Socket accepted = server.accept()) {
            await(() -> BroadcastManager.state == BroadcastState.LIVE);
            assertEquals(BroadcastState.LIVE, BroadcastManager.state);
            assertEquals(app.getString(R.string.stop_live), liveText(activity));
            activity.findViewById(R.id.live_button).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BroadcastState.IDLE, BroadcastManager.state);
            assertEquals(app.getString(R.string.go_live), liveText(activity));
        }
    }

    @Test
    public void inputSheetListsCamerasAndSwitchesInput() {
        StudioActivity activity = launch();
        assertEquals("0", BroadcastManager.currentInput.getKey());
        activity.findViewById(R.id.input).performClick();
        // The input sheet is filled on the main looper, so the looper is idled before reading its
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout phones = ShadowDialog.getLatestDialog().findViewById(R.id.phone_list);
        // Two cameras give two rows.
        assertEquals(2, phones.getChildCount());
        addCamera("2", CameraCharacteristics.LENS_FACING_EXTERNAL);
        // Refresh rescans the cameras, so the newly added external one adds a third row.
        ShadowDialog.getLatestDialog().findViewById(R.id.refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, phones.getChildCount());
        // Row 1 is camera "1". Choosing it switches the input and stores its key under "input" in
        // the "broadcaster" preferences.
        phones.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", BroadcastManager.currentInput.getKey());
        assertEquals("1", app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).getString("input", null));
        // The next start restores the saved input.
        controller.pause().stop().destroy();
        // Tearing down the activity and the manager and nulling currentInput forces the next
        // launch to pick its input from the stored key.
        BroadcastManager.release();
        BroadcastManager.currentInput = null;
        launch();
        assertEquals("1", BroadcastManager.currentInput.getKey());
    }

    @Test
    @Config(qualifiers = "land") // the default orientation follows the screen: a landscape 16:9 canvas
    public void overlayDraggedInEditorIsSavedWithNewPosition() {
        // Width 40% at x 10% and y 10% on a 16:9 canvas: in the 1920×1080 editor the box spans x
        // 192..960 (768 px) and y 108..540, since 768 × 720 / 1280 = 432 px high.
        BrowserSourceStore.saveBrowserSource(app, new BrowserSource("a", "Skor", "https://example.com/", true,
                1280, 720, 10f, 10f, 40f, 1f, false, "", false, true));
        StudioActivity activity = launch();
        activity.findViewById(R.id.layout_edit).performClick();
        OverlayEditorView editor = activity.findViewById(R.id.overlay_editor);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // Measure and layout are done by hand at 1920×1080 so the touch coordinates below map onto
        // a known size.
        editor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 1920, 1080);
        editor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1920, 1080, android.graphics.Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // From (400, 300) inside the shape (192..960 x 108..540) by +288 px x (15 %) and +108 px y (10 %).
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 544, 354, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 688, 408, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 688, 408, 0));
        BrowserSource saved = (BrowserSource) BrowserSourceStore.getBrowserSources(app).get(0);
        // x = 10% + 288/1920 = 25% and y = 10% + 108/1080 = 20%. The width stays 40% because a
        // one-finger drag only moves the box.
        assertEquals(25f, saved.x, 0.05f);
        assertEquals(20f, saved.y, 0.05f);
        assertEquals(40f, saved.width, 0.05f);
        // A pinch's first finger lifts; the other, 500 px to the right, moves on by +96 px (5 %).
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_DOWN, 500, 300, 0));
        // The second finger (pointer id 1, at x 1000) goes down; the index shift puts index 1 into
        // the action.
        editor.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
        // POINTER_UP with no shifted index lifts pointer index 0, the first finger at x 500.
        editor.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP));
        // The one remaining pointer now reports x 1096, so the second finger has moved 96 px. x
        // goes from 25% to 30%, with no jump when the drag passes from one finger to the other.
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 1040, MotionEvent.ACTION_MOVE, 1096, 300, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 1060, MotionEvent.ACTION_UP, 1096, 300, 0));
        assertEquals(30f, ((BrowserSource) BrowserSourceStore.getBrowserSources(app).get(0)).x, 0.05f);
    }

    /**
     * Builds a two-pointer event at (500, 300) and (1000, 300), timed between the pinch's down and
     * move events.
     */
    private static MotionEvent twoFingers(long t, int action) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
        a.x = 500; a.y = b.y = 300; b.x = 1000;
        return MotionEvent.obtain(t, t + 1020, action, 2, new int[]{0, 1}, new MotionEvent.PointerCoords[]{a, b}, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void usbInputWhoseDeviceNeverAppearsFallsBackToBackCamera() {
        launch();
        // No USB device with these vendor and product ids is attached, so the switch can only wait
        // for it.
        BroadcastManager.INSTANCE.switchInput(new UsbInput(0x1234, 0x5678, "Cam X"));
        assertTrue(BroadcastManager.currentInput instanceof UsbInput);
        // tick(8) lets the wait for the device lapse. The manager then falls back to back camera
        // "0" and shows a toast naming the device.
        tick(8);
        assertTrue(BroadcastManager.currentInput instanceof CameraInput);
        assertEquals("0", BroadcastManager.currentInput.getKey());
        assertEquals("Cam X tidak ditemukan. Cabut lalu colok lagi.", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the studio screen end to end under Robolectric. Each test saves settings or browser
 * sources, launches the activity through the base class, then acts on views and reads back the
 * stats panel rows, the level meter, the overlay host and the static BroadcastManager state. Going
 * live needs a fixed order: setUp stores the stream link, goLive clicks the live button, takes the
 * connection from the base class's server and then waits for the LIVE state. Audio comes from a
 * ShadowAudioRecord source and USB cameras from ShadowUsbManager, while the service locks are
 * checked on a service built from the intent the activity started.
 */
package galrotor.live.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pedro.common.StreamingStatsReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import galrotor.live.R;
import galrotor.live.StudioTestBase;
import galrotor.live.broadcast.BroadcastService;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.BrowserSource;
import unnamed.BrowserSourceState;
import unnamed.BrowserSourceStore;
import unnamed.UsbCameraSource;
import unnamed.UsbInput;
import unnamed.UsbVideoConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** Stats panel, level meter, adaptive bitrate, browser overlays, USB input and the service's locks. */
@RunWith(RobolectricTestRunner.class)
public class StudioPipelineTest extends StudioTestBase {
    @Before
    public void setUp() {
        // Points the saved stream link at localUrl(), so the live button connects to the server
        // socket that goLive accepts from; commit() writes it synchronously before launch() reads
        // the settings.
        prefs().putString("url", localUrl()).commit();
    }

    /** Presses the live button and waits until the local server has the stream and the state is LIVE. */
    private Socket goLive(StudioActivity activity) throws Exception {
        activity.findViewById(R.id.live_button).performClick();
        // Blocks until the app opens its connection; the socket is returned so the caller keeps it
        // open and closes it with try-with-resources.
        Socket accepted = server.accept();
        // An accepted connection alone does not mean live, so the broadcast state is polled as
        // well.
        await(() -> BroadcastManager.state == BroadcastState.LIVE);
        return accepted;
    }

    private static String row(StudioActivity activity, String key) {
        // Reads the current text of one stats row by its key; an unknown key makes the map return
        // null and the call fail with a NullPointerException.
        return activity.statsPanel.viewsByKey.get(key).getText().toString();
    }

    @Test
    public void statsPanelRowsAndLevelMeterFollowEachSnapshotWhileLive() throws Exception {
        // Adaptive bitrate is turned off so the bitrate row stays at the configured 2500 kbps for
        // the whole test.
        prefs().putBoolean("adaptive", false).commit();
        StudioActivity activity = launch();
        try (Socket client = goLive(activity)) {
            new Thread(() -> { // the server reads what is sent, so the sender never stalls
                try {
                    // transferTo copies until the app closes the socket, and the IOException at
                    // that point is expected.
                    client.getInputStream().transferTo(OutputStream.nullOutputStream());
                } catch (IOException ignored) {
                }
            }).start();
            // A tone whose samples peak at 5827 of 32768: -15 dBFS.
            ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    // Writes little-endian 16-bit samples: bytes 0..3 of every 8 hold two samples
                    // of +5827 and the next four hold two of -5827, so the peak is 5827/32768 ≈
                    // 0.178 and 20·log10(0.178) ≈ -15 dB.
                    for (int i = 0; i + 1 < size; i += 2) ByteBuffer.wrap(data, offset + i, 2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (i % 8 < 4 ? 5827 : -5827));
                    // Reports the whole buffer as filled, so each read returns a full block of the
                    // tone.
                    return size;
                }
            });
            // -90 dB is the value the level reads in silence, so any higher value shows the tone
            // has reached the measurement.
            await(() -> BroadcastManager.lastSignalDb > -90f);
            Thread.sleep(300); // real time for the sender to write frames
            tick(1);
            // Elapsed time is still under ten seconds, so only the prefix up to the seconds' tens
            // digit is checked.
            assertTrue(row(activity, "status"), row(activity, "status").startsWith("LIVE 00:00:0"));
            assertEquals("2500 kbps", row(activity, "bitrate"));
            assertEquals("RTMP://127.0.0.1", row(activity, "server"));
            assertEquals("720x1280", row(activity, "format"));
            // Any positive byte count is accepted, because how much the sender wrote during the
            // wait varies.
            assertTrue(Long.parseLong(row(activity, "sent")) > 0);
            assertEquals("-15 dB", row(activity, "level"));
            assertEquals("—", row(activity, "battery")); // no battery information here
            assertEquals(0.75f, activity.levelMeter.target, 0.001f);
            assertFalse(activity.levelMeter.silent);

            ShadowAudioRecord.clearSource(); // silence
            // Waits for the measured level to fall back to -90 before the panel is checked.
            await(() -> BroadcastManager.lastSignalDb == -90f);
            tick(1); // shows the peak held since the last snapshot
            tick(1);
            assertEquals("-90 dB", row(activity, "level"));
            assertTrue(activity.levelMeter.silent);

            activity.findViewById(R.id.mute).performClick();
            tick(1);
            // With mute on, the level row shows the mute label instead of a dB value, drawn in the
            // panel's dim colour, and the meter target drops to 0.
            assertEquals("Bisu", row(activity, "level"));
            assertEquals(activity.statsPanel.dimColor, activity.statsPanel.viewsByKey.get("level").getCurrentTextColor());
            assertEquals(0f, activity.levelMeter.target, 0f);
            assertTrue(activity.levelMeter.silent);

            for (int i = 0; i < 2; i++) { // two stats reports, a clock second apart, give a frame rate
                Thread.sleep(1100);
                tick(1);
            }
            assertTrue(BroadcastManager.signalLevel > 0);
            // After the stop, the fps row shows the measured rate, 0, against the configured 30.
            BroadcastManager.stop(null);
            tick(1);
            assertEquals("0 / 30", row(activity, "fps"));
        }
    }

    @Test
    public void adaptiveBitrateFollowsQueueReportsWithinItsBounds() throws Exception {
        StudioActivity activity = launch();
        try (Socket ignored = goLive(activity)) {
            // Here the adaptive flag is not turned off, so going live creates the adapter.
            assertNotNull(BroadcastManager.bitrateAdapter);
            // Reports as the library delivers them (inline on the main thread). The adapter works on
            // video 2500 + audio 128 kbps with a 300 kbps + audio floor; the audio is taken off its rate.
            for (int i = 0; i < 30; i++) BroadcastManager.INSTANCE.onStreamingStats(new StreamingStatsReport(80, 80_000));
            // Thirty reports like this take the video rate all the way down to the 300 kbps floor
            // and no lower.
            assertEquals(300_000, BroadcastManager.getVideoBitrate());
            for (int i = 0; i < 30; i++) BroadcastManager.INSTANCE.onStreamingStats(new StreamingStatsReport(0, 2_400_000));
            // Thirty light reports bring it back up to the configured 2500 kbps and no higher.
            assertEquals(2_500_000, BroadcastManager.getVideoBitrate());
        }
    }

    @Test
    @Config(qualifiers = "land") // a landscape 1920x1080 design size
    public void visibleSourcesShowOnPreviewAndInStreamOnesBecomeStreamFilters() {
        // Both are enabled 1280x720 pages. "a" sits at 10 %,10 % with 40 % width and is in the
        // stream; "b" sits at 50 %,50 % with 20 % width and half opacity, preview only.
        BrowserSource streamed = new BrowserSource("a", "Skor", "https://example.com/a", true, 1280, 720,
                10f, 10f, 40f, 1f, false, "", false, true);
        BrowserSource previewOnly = new BrowserSource("b", "Chat", "https://example.com/b", true, 1280, 720,
                50f, 50f, 20f, 0.5f, false, "", false, false);
        BrowserSourceStore.saveBrowserSource(app, streamed);
        BrowserSourceStore.saveBrowserSource(app, previewOnly);
        StudioActivity activity = launch();

        PreviewOverlayHost host = activity.overlayHost;
        // Measured and laid out by hand at 1000x1000, so the overlay positions can be checked
        // without a window.
        host.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 1000, 1000);
        // 16:9 in a 1000x1000 view: content band y 218.75..781.25; a 1280 px page at 40 % scales by 0.3125.
        WebView a = host.overlays.get("a").second;
        WebView b = host.overlays.get("b").second;
        assertEquals(host, a.getParent());
        assertEquals(0.3125f, a.getScaleX(), 1e-4f);
        // The left edge after scaling about the pivot is translation + pivot·(1 − scale); for "a"
        // that is 10 % of 1000 = 100 px.
        assertEquals(100f, a.getTranslationX() + a.getPivotX() * (1 - a.getScaleX()), 0.01f);
        // Top edge: 10 % of the 562.5 px band is 56.25, and adding the band's top at 218.75 gives
        // 275.
        assertEquals(275f, a.getTranslationY() + a.getPivotY() * (1 - a.getScaleY()), 0.01f);
        // For "b", 50 % of 562.5 is 281.25, and adding 218.75 gives 500.
        assertEquals(500f, b.getTranslationY() + b.getPivotY() * (1 - b.getScaleY()), 0.01f);
        assertEquals(0.5f, b.getAlpha(), 0f);
        assertEquals("https://example.com/a", shadowOf(a).getLastLoadedUrl());

        // Only the in-stream source is drawn into the stream, with its page on a virtual display.
        assertEquals(Arrays.asList("a"), Arrays.asList(BroadcastManager.preview.states.keySet().toArray()));
        BrowserSourceState state = BroadcastManager.preview.states.get("a");
        assertNotNull(state.virtualDisplay);
        assertEquals("https://example.com/a", shadowOf(state.webView).getLastLoadedUrl());

        // Sent into the stream from the sources store: a second filter is appended.
        BrowserSourceStore.saveBrowserSource(app, BrowserSource.copyWith(previewOnly, null, null, false, 0, 0,
                0f, 0f, 0f, 0f, false, null, false, true, ~(1 << 13)));
        // The mask ~(1 << 13) clears only bit 13, the in-stream flag, so only that flag comes from
        // the arguments (true). The save reaches the running preview without a pause and resume,
        // and "b" joins after "a".
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(BroadcastManager.preview.states.keySet().toArray()));
    }

    private static BrowserSource page(String id, boolean audible, String css, boolean inStream) {
        // An enabled 1280x720 page at the top-left corner, half the output wide and fully opaque,
        // with the given sound flag, CSS and in-stream flag; the id also serves as the name and as
        // the URL path.
        return new BrowserSource(id, id, "https://example.com/" + id, true, 1280, 720, 0f, 0f, 50f, 1f, audible, css, false, inStream);
    }

    @Test
    public void previewStacksPagesInTheStoreOrderAfterAMove() {
        BrowserSourceStore.saveBrowserSource(app, page("a", false, "", false));
        BrowserSourceStore.saveBrowserSource(app, page("b", false, "", false));
        StudioActivity activity = launch();
        BrowserSourceStore.moveBrowserSource(1, app, "a"); // "a" one layer up, as the Sources screen does
        // Pausing and resuming lets the studio pick up the order saved in the store.
        controller.pause().resume();
        // Child 0 is drawn first, so "b" lies under "a" after the move.
        assertEquals(activity.overlayHost.overlays.get("b").second, activity.overlayHost.getChildAt(0));
        assertEquals(activity.overlayHost.overlays.get("a").second, activity.overlayHost.getChildAt(1));
    }

    @Test
    public void previewAndStreamPagesGetTheSourceCssAndItsAutoplayRule() {
        BrowserSourceStore.saveBrowserSource(app, page("a", false, "body{color:red}", true));
        BrowserSourceStore.saveBrowserSource(app, page("b", true, "", false));
        StudioActivity activity = launch();
        WebView a = activity.overlayHost.overlays.get("a").second;
        // The CSS is injected when a page finishes loading, so that callback is triggered by hand
        // here.
        shadowOf(a).getWebViewClient().onPageFinished(a, "https://example.com/a");
        String js = shadowOf(a).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("background:transparent!important") && js.contains("body{color:red}"));
        // A silent source keeps the gesture requirement on both its preview page and its stream
        // copy, so neither can autoplay sound; the audible "b" has the requirement lifted.
        assertTrue(a.getSettings().getMediaPlaybackRequiresUserGesture());
        assertTrue(BroadcastManager.preview.states.get("a").webView.getSettings().getMediaPlaybackRequiresUserGesture());
        assertFalse(activity.overlayHost.overlays.get("b").second.getSettings().getMediaPlaybackRequiresUserGesture());

        // Edited on the Sources screen, then back in the studio: a new CSS reaches the kept page, a new sound flag a new page.
        BrowserSourceStore.saveBrowserSource(app, page("a", false, ".ad{opacity:.5}", true));
        BrowserSourceStore.saveBrowserSource(app, page("b", false, "", false));
        controller.pause().resume();
        // A CSS-only change keeps the same WebView and evaluates the new CSS on it at once.
        assertEquals(a, activity.overlayHost.overlays.get("a").second);
        assertTrue(shadowOf(a).getLastEvaluatedJavascript().contains(".ad{opacity:.5}"));
        shadowOf(a).getWebViewClient().onPageFinished(a, "https://example.com/a");
        // After the next load, only the new CSS is injected.
        assertFalse(shadowOf(a).getLastEvaluatedJavascript().contains("color:red"));
        // Turning the sound flag off builds a new page, and that page brings back the gesture
        // requirement.
        assertTrue(activity.overlayHost.overlays.get("b").second.getSettings().getMediaPlaybackRequiresUserGesture());
    }

    @Test
    public void choosingAnAttachedUsbCameraOpensTheBestThenTheSavedMode() {
        // UsbDevice has no public constructor, so it is built by reflection with device class 14
        // and a serial-reader proxy that returns null from every call.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                from(String.class, "/dev/bus/usb/001/002"), from(int.class, 0x1234), from(int.class, 0x5678),
                from(int.class, 14), from(int.class, 0), from(int.class, 0), from(String.class, "Acme"),
                from(String.class, "Cam X"), from(String.class, "1.0"), from(UsbConfiguration[].class, new UsbConfiguration[0]),
                from(IUsbSerialReader.class, java.lang.reflect.Proxy.newProxyInstance(IUsbSerialReader.class.getClassLoader(),
                        new Class<?>[]{IUsbSerialReader.class}, (proxy, method, args) -> null)),
                from(boolean.class, false), from(boolean.class, false), from(boolean.class, false),
                from(boolean.class, false), from(boolean.class, true)); // a UVC (class 14) camera
        // The true flag grants permission for the device up front.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        StudioActivity activity = launch();

        activity.findViewById(R.id.input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The input dialog lists the attached camera as a single row.
        ViewGroup usb = ShadowDialog.getLatestDialog().findViewById(R.id.usb_list);
        assertEquals(1, usb.getChildCount());
        usb.getChildAt(0).performClick();
        tick(1);
        assertTrue(BroadcastManager.currentInput instanceof UsbInput);
        UsbCameraSource source = BroadcastManager.getUsbVideoSource();
        // The settings ask for 720x1280 @ 30: the smallest mode of the camera that holds it.
        assertEquals(new UsbVideoConfig(1280, 720, 30), source.currentFormat);
        // A few ticks let the input and mode rows catch up with the opened camera.
        tick(4);
        assertEquals("Cam X · USB UVC", row(activity, "input"));
        assertEquals("1280x720@30 · aktif", row(activity, "mode"));

        // A mode chip saves that mode and reopens the camera with it.
        activity.findViewById(R.id.input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.usb_modes);
        View chip = null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Chips are matched by their label, which uses "×", while the saved mode string uses
            // "x".
            if ("1920×1080 · 30".equals(((android.widget.TextView) chips.getChildAt(i)).getText().toString())) chip = chips.getChildAt(i);
        }
        assertNotNull(chip);
        chip.performClick();
        tick(1);
        assertEquals(new UsbVideoConfig(1920, 1080, 30), BroadcastManager.getUsbVideoSource().currentFormat);
        // The chosen mode is saved per device under "usbMode:" plus the input key, in the
        // "broadcaster" preferences.
        assertEquals("1920x1080@30", app.getSharedPreferences("broadcaster", Context.MODE_PRIVATE)
                .getString("usbMode:" + BroadcastManager.currentInput.getKey(), null));
        // Choosing a chip also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Unplugged while in use: back to the back camera with the message.
        ShadowUsbManager usbManager = shadowOf(app.getSystemService(UsbManager.class));
        usbManager.removeUsbDevice(device);
        // The detach broadcast is sent by hand next to removing the device, so the app's receiver
        // runs.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        // Key "0" is the back camera the app falls back to.
        assertEquals("0", BroadcastManager.currentInput.getKey());
        assertEquals("Cam X terlepas.", ShadowToast.getTextOfLatestToast());

        // Unplugged while opening: the open error, the retry in the default mode, then the fallback.
        usbManager.addOrUpdateUsbDevice(device, true);
        activity.findViewById(R.id.input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.usb_list)).getChildAt(0).performClick();
        source = BroadcastManager.getUsbVideoSource();
        // Runs main-looper tasks one at a time, at most 20, until the source reports it is waiting
        // for USB permission, so the device can be pulled mid-open.
        for (int i = 0; i < 20 && !"Menunggu izin USB…".equals(source.statusMessage); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        usbManager.removeUsbDevice(device);
        // Idling then runs the open failure, the retry in the default mode and the fallback in
        // turn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", BroadcastManager.currentInput.getKey());
        assertEquals("Cam X gagal dibuka.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceHoldsItsLocksUntilDestroyed() {
        // The live button starts BroadcastService; Robolectric records the intent instead of
        // running the service.
        launch().findViewById(R.id.live_button).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // The service is built from that same intent and taken through onCreate and
        // onStartCommand, after which both locks are held.
        ServiceController<BroadcastService> controller = Robolectric.buildService(BroadcastService.class, started).create().startCommand(0, 1);
        BroadcastService service = controller.get();
        assertTrue(service.wakeLock.isHeld());
        assertTrue(service.wifiLock.isHeld());
        // Destroying the service releases both locks.
        controller.destroy();
        assertFalse(service.wakeLock.isHeld());
        assertFalse(service.wifiLock.isHeld());
    }
}

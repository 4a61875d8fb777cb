/*
 * Robolectric tests of the settings screen. Each test builds a fresh SettingsActivity and drives
 * its fields, dropdowns, switch rows and buttons as a user would. The checks cover which fields
 * are visible, the line under each field (helper or error), whether the test-connection button is
 * enabled, and what save stores through SettingsRepository and BroadcastManager. Settings live in
 * the shared preferences, so a later launch in the same test reads what an earlier one saved. One
 * test installs a fake AVC encoder and clears FpsTable's cached static table before and after, so
 * the encoder's limits apply only inside that test.
 */
package galrotor.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

import galrotor.live.R;
import unnamed.BroadcastManager;
import unnamed.FpsTable;
import unnamed.Resolution;
import unnamed.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * setup() takes the activity to resumed and visible, so its views are inflated and filled from
     * the stored settings.
     */
    private static SettingsActivity launch() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Picks a dropdown entry the way a tap on the popup does: text first, then the listener. */
    private static void pick(AutoCompleteTextView dropdown, String label, int position) {
        // filter false keeps the AutoCompleteTextView from filtering or opening its popup; the
        // listener is then called with null parent and view, so the activity's handler can rely
        // only on the position.
        dropdown.setText(label, false);
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /** The line shown under a field (after its label and its field): the error while set, else the helper text. */
    private static String helper(com.google.android.material.textfield.TextInputLayout layout) {
        // Walks children from the last down to index 1, never index 0, and returns the first
        // visible TextView's text, or null when none is visible.
        for (int i = layout.getChildCount() - 1; i > 0; i--) {
            View line = layout.getChildAt(i);
            if (line instanceof TextView && line.getVisibility() == View.VISIBLE) return ((TextView) line).getText().toString();
        }
        return null;
    }

    @Test
    public void linkIsValidatedAsYouType() {
        SettingsActivity a = launch();
        // Empty link: the help text shows and the test button stays disabled.
        assertEquals(a.getString(R.string.help_url), helper(a.urlLayout));
        assertFalse(a.testButton.isEnabled());

        a.urlInput.setText("http://127.0.0.1/live");
        // A scheme outside the four accepted ones shows the error, and testing stays off.
        assertEquals("Harus diawali srt://, rtmp://, rtmps:// atau rtsp://", helper(a.urlLayout));
        assertFalse(a.testButton.isEnabled());

        a.urlInput.setText("srt://127.0.0.1:9000?streamid=cam1");
        // An SRT streamid without the publish: prefix still enables testing but shows a warning.
        assertTrue(helper(a.urlLayout).startsWith("⚠ streamid tanpa \"publish:\""));
        assertTrue(a.testButton.isEnabled());

        a.urlInput.setText("srt://127.0.0.1:9000?streamid=publish:cam1");
        // A valid SRT link reports its protocol and host:port.
        assertEquals("✓ SRT • 127.0.0.1:9000", helper(a.urlLayout));
    }

    @Test
    public void serverAndKeyPlatformBuildsTheLink() {
        SettingsActivity a = launch();
        // Server-and-key mode hides the single link field and shows the server and key fields.
        pick(a.platformDropdown, "Server RTMP + kunci", 1);
        assertEquals(View.GONE, a.urlLayout.getVisibility());
        assertEquals(View.VISIBLE, a.serverLayout.getVisibility());
        assertEquals(View.VISIBLE, a.keyLayout.getVisibility());
        a.serverInput.setText(" rtmp://127.0.0.1/live/ ");
        // A server alone, without a key, is not enough to enable testing.
        assertFalse(a.testButton.isEnabled());
        a.keyInput.setText("/abc");
        assertEquals("rtmp://127.0.0.1/live/abc", a.buildServerUrl());
        assertTrue(a.testButton.isEnabled());
    }

    @Test
    public void resolutionAndFpsKeepTheBitrateSuggestion() {
        SettingsActivity a = launch();
        // The default format's suggestion, 2500, fills the empty bitrate box.
        assertEquals("2500", a.bitrateInput.getText().toString());
        pick(a.resolutionDropdown, "1080p", 2);
        pick(a.fpsDropdown, "60 fps", 4);
        assertEquals("60 fps", a.fpsDropdown.getText().toString());
        // The asserted values fit 720p at 30 fps = 2500 and 1080p at 30 fps = 4500, each times 1.5
        // at 60 fps: 3750 and 6750. The box still held a suggestion, so it follows the change.
        assertEquals("Saran: 6750", helper(a.bitrateLayout));
        assertEquals("6750", a.bitrateInput.getText().toString());

        // A bitrate typed by hand stays when the resolution changes; only the helper follows.
        a.bitrateInput.setText("5000");
        pick(a.resolutionDropdown, "720p", 1);
        assertEquals("5000", a.bitrateInput.getText().toString());
        // 720p at 60 fps suggests 2500 × 1.5 = 3750, shown only in the helper.
        assertEquals("Saran: 3750", helper(a.bitrateLayout));
    }

    @Test
    public void savedFormatBeyondTheEncoderShowsAndSavesWhatItOffers() {
        // AVC High level 4: 720p up to 60 fps, 1080p up to 30 fps, nothing above.
        MediaFormat format = new MediaFormat();
        // The capabilities below register one fake AVC encoder, High profile at level 4, in the
        // shadow codec list.
        format.setString(MediaFormat.KEY_MIME, "video/avc");
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level}).setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build()).build());
        // FpsTable caches encoder limits in a static field; clearing it forces a rebuild from the
        // fake codec, and the finally block clears it again so later tests do not see this
        // encoder.
        ReflectionHelpers.setStaticField(FpsTable.class, "table", null);
        try {
            SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("broadcaster", 0).edit();
            saved.putString("resolution", "P1080").putInt("fps", 60).putInt("videoKbps", 4500).commit();
            SettingsActivity a = launch();
            // The saved 60 fps exceeds what the encoder allows at 1080p, so the screen shows 30
            // fps.
            assertEquals("30 fps", a.fpsDropdown.getText().toString());
            pick(a.resolutionDropdown, "720p", 1);
            assertEquals("2500", a.bitrateInput.getText().toString()); // the box held the 30 fps suggestion

            // 2160p is beyond the encoder, so the next launch falls back to 1080p with the 30 fps
            // suggestion 4500.
            saved.putString("resolution", "P2160").commit();
            a = launch();
            assertEquals("1080p", a.resolutionDropdown.getText().toString());
            assertEquals("Saran: 4500", helper(a.bitrateLayout));
            a.urlInput.setText("rtmp://127.0.0.1/live/key");
            // Save stores the values shown, the supported 1080p at 30 fps, not the unsupported
            // ones that were saved before.
            a.findViewById(R.id.save).performClick();
            assertEquals(Resolution.P1080, SettingsRepository.load(a).resolution);
            assertEquals(30, SettingsRepository.load(a).fps);
        } finally {
            ReflectionHelpers.setStaticField(FpsTable.class, "table", null);
        }
    }

    @Test
    public void saveRejectsOutOfRangeValuesOnTheirField() {
        SettingsActivity a = launch();
        a.urlInput.setText("rtmp://127.0.0.1/live/key");
        a.bitrateInput.setText("100");
        a.findViewById(R.id.save).performClick();
        // A bitrate below 300 shows the allowed range on the bitrate field, and the activity stays
        // open.
        assertEquals("300–25000", helper(a.bitrateLayout));
        assertFalse(a.isFinishing());

        a.bitrateInput.setText("3000");
        // Editing the field clears its error, and the suggestion line returns.
        assertEquals("Saran: 2500", helper(a.bitrateLayout));
        a.latencyInput.setText("100");
        a.findViewById(R.id.save).performClick();
        // Latency outside 120–8000 is reported on its own field in the same way.
        assertEquals("120–8000", helper(a.latencyLayout));
        assertFalse(a.isFinishing());
    }

    @Test
    public void savedValuesShowOnTheNextLaunch() {
        SettingsActivity a = launch();
        pick(a.platformDropdown, "Server RTMP + kunci", 1);
        a.serverInput.setText(" rtmp://127.0.0.1/live ");
        a.keyInput.setText(" k1 ");
        pick(a.resolutionDropdown, "1080p", 2);
        a.bitrateInput.setText("8000");
        a.latencyInput.setText("500");
        // A click on the row flips the noise switch.
        a.findViewById(R.id.noise_row).performClick();
        // These dropdowns get text only, with no listener call; the next launch shows that save
        // still stored the text.
        a.orientationDropdown.setText("Potret", false);
        a.powerDropdown.setText("Hemat daya", false);
        a.audioBitrateDropdown.setText("192 kbps", false);
        a.findViewById(R.id.save).performClick();
        // A valid save finishes the activity and shows the saved toast.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // The ping monitor restarts on the live settings, now the saved ones.
        assertEquals("rtmp://127.0.0.1/live/k1", BroadcastManager.settings.url);

        // A new activity reads back from the same shared preferences.
        SettingsActivity b = launch();
        assertEquals("Server RTMP + kunci", b.platformDropdown.getText().toString());
        assertEquals(View.GONE, b.urlLayout.getVisibility());
        assertEquals("", b.urlInput.getText().toString());
        assertEquals("rtmp://127.0.0.1/live/k1", b.buildServerUrl());
        assertEquals("1080p", b.resolutionDropdown.getText().toString());
        assertEquals("8000", b.bitrateInput.getText().toString());
        assertEquals("500", b.latencyInput.getText().toString());
        assertTrue(b.noiseSwitch.isChecked());
        assertEquals("Potret", b.orientationDropdown.getText().toString());
        assertEquals("Hemat daya", b.powerDropdown.getText().toString());
        assertEquals("192 kbps", b.audioBitrateDropdown.getText().toString());
    }

    @Test
    public void testConnectionReportsReachableAndClosedPorts() throws Exception {
        SettingsActivity a = launch();
        // A bound loopback socket with backlog 1 lets the probe's connect complete even though
        // accept is never called.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            assertTrue(runTest(a, server.getLocalPort()).startsWith("Server terjangkau: 127.0.0.1:" + server.getLocalPort()));
        }
        int closed;
        // Binding and then closing leaves a port with nothing listening, so the probe is refused.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = s.getLocalPort();
        }
        assertTrue(runTest(a, closed).startsWith("Server tidak terjangkau: 127.0.0.1:" + closed));
        // Once the result is in, the button shows its normal label and is enabled again.
        assertEquals(a.getString(R.string.test_connection), a.testButton.getText().toString());
        assertTrue(a.testButton.isEnabled());
    }

    private static String runTest(SettingsActivity a, int port) throws InterruptedException {
        // Cleared so the loop below waits for this run's toast, not one left over from an earlier
        // run.
        ShadowToast.reset();
        a.urlInput.setText("rtmp://127.0.0.1:" + port + "/live/key");
        a.testButton.performClick();
        // While the probe runs, the button shows the running label.
        assertEquals(a.getString(R.string.test_running), a.testButton.getText().toString());
        // Up to 10 s of real time; each round sleeps for the probe thread, then runs the
        // main-looper tasks that post the toast.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // String.valueOf turns a missing toast into "null", so a timeout fails the startsWith
        // checks rather than throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void clip(SettingsActivity a, String text) {
        // Replaces the shadow clipboard's primary clip with plain text.
        a.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void linkIsPastedFromTheClipboardOnFirstFocusAndByTheEndIcons() {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity a = c.get();
        // The link is surrounded by other text and a trailing period, neither of which may end up
        // in the field.
        clip(a, "Link: rtmp://127.0.0.1/live/key.");
        // On the first window focus, the clipboard link is pasted into the empty field with a
        // toast.
        c.windowFocusChanged(true);
        assertEquals("rtmp://127.0.0.1/live/key", a.urlInput.getText().toString());
        assertEquals("Link diambil dari clipboard", ShadowToast.getTextOfLatestToast());
        a.urlInput.setText("");
        // Losing and regaining focus must not paste again, even with an empty field and the same
        // clipboard.
        c.windowFocusChanged(false);
        c.windowFocusChanged(true);
        assertEquals("", a.urlInput.getText().toString());

        assertEquals(View.VISIBLE, a.urlLayout.endLayout.endIconView.getVisibility());
        // The end icon pastes on demand, regardless of focus history.
        a.urlLayout.endLayout.endIconView.performClick();
        assertEquals("rtmp://127.0.0.1/live/key", a.urlInput.getText().toString());
        clip(a, "tanpa link");
        a.urlLayout.endLayout.endIconView.performClick();
        // A clipboard with no link gives the toast and leaves the field unchanged.
        assertEquals("Tidak ada link srt:// atau rtmp:// di clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("rtmp://127.0.0.1/live/key", a.urlInput.getText().toString());

        pick(a.platformDropdown, "Server RTMP + kunci", 1);
        assertEquals(View.VISIBLE, a.serverLayout.endLayout.endIconView.getVisibility());
        clip(a, "  rtmp://127.0.0.1/live \n");
        a.serverLayout.endLayout.endIconView.performClick();
        // Pasting into the server field trims surrounding spaces and the newline.
        assertEquals("rtmp://127.0.0.1/live", a.serverInput.getText().toString());
    }

    @Test
    public void fixedServerPlatformShowsOnlyTheKey() {
        SettingsActivity a = launch();
        // A fixed-server platform asks only for the key, with helper text naming where to find it.
        pick(a.platformDropdown, "YouTube", 2);
        assertEquals(View.GONE, a.urlLayout.getVisibility());
        assertEquals(View.GONE, a.serverLayout.getVisibility());
        assertEquals(View.VISIBLE, a.keyLayout.getVisibility());
        assertEquals("Kunci dari YouTube Studio", helper(a.keyLayout));
        a.keyInput.setText("abc");
        // The link is the platform's fixed server with the key appended.
        assertEquals("rtmp://a.rtmp.youtube.com/live2/abc", a.buildServerUrl());
        assertTrue(a.testButton.isEnabled());
        // Going back to the custom link shows the link field and hides the key.
        pick(a.platformDropdown, "Link kustom (SRT/RTMP/RTSP)", 0);
        assertEquals(View.VISIBLE, a.urlLayout.getVisibility());
        assertEquals(View.GONE, a.keyLayout.getVisibility());
    }

    @Test
    public void switchRowsToggleTheirSwitches() {
        SettingsActivity a = launch();
        // Rows and switches pair by index; clicking each row must flip its own switch and no
        // other.
        int[] rows = {R.id.adaptive_row, R.id.stabilization_row, R.id.noise_row};
        android.widget.CompoundButton[] switches = {a.adaptiveSwitch, a.stabilizationSwitch, a.noiseSwitch};
        for (int i = 0; i < rows.length; i++) {
            boolean before = switches[i].isChecked();
            a.findViewById(rows[i]).performClick();
            assertEquals(!before, switches[i].isChecked());
        }
    }

    @Test
    public void toolbarBackFinishesWithoutSaving() {
        SettingsActivity a = launch();
        // An unsaved change that back must discard.
        a.bitrateInput.setText("9000");
        android.view.ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicking every ImageButton child covers the navigation button, however the toolbar
            // orders its children.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
        // The stored bitrate is still the default 2500, so back did not save.
        assertEquals(2500, SettingsRepository.load(a).videoKbps);
    }

    @Test
    public void saveReportsMissingServerKeyAndBadLinkOnTheirField() {
        SettingsActivity a = launch();
        pick(a.platformDropdown, "Server RTMP + kunci", 1);
        // With the server empty, save reports it on the server field and nothing else.
        a.findViewById(R.id.save).performClick();
        assertEquals(a.getString(R.string.server_missing), helper(a.serverLayout));
        a.serverInput.setText("http://127.0.0.1/live");
        // Typing clears the server error; the scheme is checked only on the next save.
        assertNull(helper(a.serverLayout));
        a.findViewById(R.id.save).performClick();
        // With a server present, the missing key is reported next.
        assertEquals(a.getString(R.string.key_missing), helper(a.keyLayout));
        a.keyInput.setText("k");
        a.findViewById(R.id.save).performClick();
        // With both present, the bad scheme is reported on the server field and the activity stays
        // open.
        assertEquals("Harus diawali srt://, rtmp://, rtmps:// atau rtsp://", helper(a.serverLayout));
        assertFalse(a.isFinishing());
    }
}

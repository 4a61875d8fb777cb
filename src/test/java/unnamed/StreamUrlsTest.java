package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamUrlsTest {
    @Test
    public void validatesDescribesAndExtractsLinks() {
        assertNull(StreamUrls.validateLink(" srt://127.0.0.1:9000?streamid=publish:cam "));
        assertNull(StreamUrls.validateLink("rtmp://127.0.0.1/live/key"));
        assertEquals("Link server masih kosong", StreamUrls.validateLink("  "));
        assertEquals("Harus diawali srt://, rtmp://, rtmps:// atau rtsp://", StreamUrls.validateLink("http://127.0.0.1/live"));
        assertEquals("Link SRT butuh streamid, contoh ?streamid=publish:xxxx", StreamUrls.validateLink("srt://127.0.0.1:9000/"));
        assertEquals("Link rtmp butuh path / stream key", StreamUrls.validateLink("rtmp://127.0.0.1/"));

        assertEquals("RTMP • 127.0.0.1:1936", StreamUrls.describe("rtmp://127.0.0.1:1936/live/key"));
        assertEquals("SRT • 127.0.0.1", StreamUrls.describe("srt://127.0.0.1?streamid=a"));

        assertEquals("srt://127.0.0.1:9000?streamid=publish:cam",
                StreamUrls.extractUrl("Link kamu: (srt://127.0.0.1:9000?streamid=publish:cam)."));
        assertNull(StreamUrls.extractUrl("tidak ada link di sini http://127.0.0.1"));

        assertEquals(9000, StreamUrls.getDefaultPort("srt://127.0.0.1:9000?streamid=a"));
        assertEquals(1935, StreamUrls.getDefaultPort("rtmp://127.0.0.1/live/key"));
    }

    @Test
    public void validateLinkReportsTheFirstFailingCheckPerScheme() {
        String scheme = "Harus diawali srt://, rtmp://, rtmps:// atau rtsp://";
        assertNull(StreamUrls.validateLink("RTMPS://127.0.0.1/live/key"));
        assertEquals(scheme, StreamUrls.validateLink("127.0.0.1/live/key"));
        assertEquals("Host server tidak ada di link", StreamUrls.validateLink("rtmp:///live/key"));
        // An SRT stream id may come from the path; a blank query value is no stream id.
        assertNull(StreamUrls.validateLink("srt://127.0.0.1:9000/live/cam/"));
        assertEquals("Link SRT butuh streamid, contoh ?streamid=publish:xxxx",
                StreamUrls.validateLink("srt://127.0.0.1:9000/live?streamid=%20"));
        assertEquals("Link rtsp butuh path / stream key", StreamUrls.validateLink("RTSP://127.0.0.1:554"));

        assertNull(StreamUrls.checkSrtStreamId("rtmp://127.0.0.1/live?streamid=cam"));
        assertNull(StreamUrls.checkSrtStreamId("srt://127.0.0.1:9000/live/cam"));
    }

    @Test
    public void linkEdgesForDescribeExtractAndPort() {
        assertEquals("RTMP • 127.0.0.1", StreamUrls.describe("  rtmp://127.0.0.1/live/key \n"));
        assertNull(StreamUrls.extractUrl(null));
        assertEquals("RTMPS://127.0.0.1/live/k",
                StreamUrls.extractUrl("\"RTMPS://127.0.0.1/live/k\", rtsp://127.0.0.1/b"));
        assertNull(StreamUrls.extractUrl("xsrt://127.0.0.1:9000"));
        assertEquals(443, StreamUrls.getDefaultPort("rtmps://127.0.0.1/live/key"));
        assertEquals(554, StreamUrls.getDefaultPort("rtsp://127.0.0.1/cam"));
        assertEquals(8890, StreamUrls.getDefaultPort("srt://127.0.0.1?streamid=publish:a"));
        assertEquals(-1, StreamUrls.getDefaultPort("http://127.0.0.1/"));
    }

    @Test
    public void firstRunSettingsAreTheDefaults() {
        BroadcastSettings s = SettingsRepository.load(RuntimeEnvironment.getApplication());
        assertEquals(new BroadcastSettings(-1), s);
        assertEquals(Resolution.P720, s.resolution);
        assertEquals(30, s.fps);
        assertEquals(2500, s.videoKbps);
        assertEquals(128, s.audioKbps);
        assertEquals(2000, s.srtLatencyMs);
        assertEquals(Platform.CUSTOM, s.platform);
        assertEquals(PowerMode.BALANCED, s.power);
        assertTrue(s.isAdaptive && s.isStabilized && !s.isNoiseSuppressed);
        assertFalse(s.isComplete());
    }
}

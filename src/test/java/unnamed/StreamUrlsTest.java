/*
 * Tests StreamUrls. validateLink returns null for a usable link and a message otherwise, describe
 * gives a scheme-and-host label, extractUrl picks the first stream link out of free text, and
 * getDefaultPort returns an explicit or per-scheme port. The last test checks that settings loaded
 * in a fresh application are not complete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamUrlsTest {
    @Test
    public void validatesDescribesAndExtractsLinks() {
        String scheme = "Harus diawali srt://, rtmp://, rtmps:// atau rtsp://";
        // Surrounding spaces are trimmed and the scheme is matched regardless of case.
        assertNull(StreamUrls.validateLink(" srt://127.0.0.1:9000?streamid=publish:cam "));
        assertNull(StreamUrls.validateLink("RTMPS://127.0.0.1/live/key"));
        assertEquals("Link server masih kosong", StreamUrls.validateLink("  "));
        assertEquals(scheme, StreamUrls.validateLink("http://127.0.0.1/live"));
        assertEquals(scheme, StreamUrls.validateLink("127.0.0.1/live/key"));
        assertEquals("Host server tidak ada di link", StreamUrls.validateLink("rtmp:///live/key"));
        // An SRT stream id may come from the path; a blank query value is no stream id.
        assertNull(StreamUrls.validateLink("srt://127.0.0.1:9000/live/cam/"));
        assertEquals("Link SRT butuh streamid, contoh ?streamid=publish:xxxx", StreamUrls.validateLink("srt://127.0.0.1:9000/"));
        assertEquals("Link SRT butuh streamid, contoh ?streamid=publish:xxxx",
                StreamUrls.validateLink("srt://127.0.0.1:9000/live?streamid=%20"));
        assertEquals("Link rtmp butuh path / stream key", StreamUrls.validateLink("rtmp://127.0.0.1/"));
        assertEquals("Link rtsp butuh path / stream key", StreamUrls.validateLink("RTSP://127.0.0.1:554"));
        // The stream-id check passes any non-SRT link and an SRT link whose path carries the id.
        assertNull(StreamUrls.checkSrtStreamId("rtmp://127.0.0.1/live?streamid=cam"));
        assertNull(StreamUrls.checkSrtStreamId("srt://127.0.0.1:9000/live/cam"));

        // The label is the upper-case scheme and the host, with the port only when the link gives
        // one.
        assertEquals("RTMP • 127.0.0.1:1936", StreamUrls.describe("rtmp://127.0.0.1:1936/live/key"));
        assertEquals("SRT • 127.0.0.1", StreamUrls.describe("srt://127.0.0.1?streamid=a"));
        assertEquals("RTMP • 127.0.0.1", StreamUrls.describe("  rtmp://127.0.0.1/live/key \n"));

        // The link ends at the closing bracket; a quote ends it as well.
        assertEquals("srt://127.0.0.1:9000?streamid=publish:cam",
                StreamUrls.extractUrl("Link kamu: (srt://127.0.0.1:9000?streamid=publish:cam)."));
        // The first stream link in the text wins over a later one.
        assertEquals("RTMPS://127.0.0.1/live/k",
                StreamUrls.extractUrl("\"RTMPS://127.0.0.1/live/k\", rtsp://127.0.0.1/b"));
        assertNull(StreamUrls.extractUrl("tidak ada link di sini http://127.0.0.1"));
        // A scheme glued to preceding letters is not taken as a link.
        assertNull(StreamUrls.extractUrl("xsrt://127.0.0.1:9000"));
        assertNull(StreamUrls.extractUrl(null));

        // An explicit port wins, otherwise each scheme has its own default, and an unknown scheme
        // gives -1.
        assertEquals(9000, StreamUrls.getDefaultPort("srt://127.0.0.1:9000?streamid=a"));
        assertEquals(8890, StreamUrls.getDefaultPort("srt://127.0.0.1?streamid=publish:a"));
        assertEquals(1935, StreamUrls.getDefaultPort("rtmp://127.0.0.1/live/key"));
        assertEquals(443, StreamUrls.getDefaultPort("rtmps://127.0.0.1/live/key"));
        assertEquals(554, StreamUrls.getDefaultPort("rtsp://127.0.0.1/cam"));
        assertEquals(-1, StreamUrls.getDefaultPort("http://127.0.0.1/"));
    }

    @Test
    public void firstRunSettingsAreIncomplete() {
        assertFalse(SettingsRepository.load(RuntimeEnvironment.getApplication()).isComplete());
    }
}

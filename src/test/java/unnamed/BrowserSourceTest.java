/*
 * Tests BrowserSource's value rules and its store. normalized clamps a source onto the output,
 * forAspectRatio reshapes only an auto canvas, and copyWith takes fields according to a bit mask.
 * BrowserSourceParser rejects entries without an id or URL, and moveBrowserSource shifts a source
 * in the saved list. The store tests use Robolectric's application preferences, and a counter in
 * the static listener list counts saves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class BrowserSourceTest {
    /**
     * Fixed name, URL and 1280x720 canvas, enabled, silent, no CSS and in the stream; only id,
     * position, width, opacity and the auto-canvas flag vary.
     */
    private static BrowserSource source(String id, float x, float y, float width, float opacity, boolean autoCanvas) {
        return new BrowserSource(id, "N", "https://a.example/", true, 1280, 720, x, y, width, opacity, false, "",
                autoCanvas, true);
    }

    @Test
    public void normalizedKeepsTheSourceOnTheOutput() {
        float wide = 16f / 9f;
        // Width 120 is cut to 100, opacity 1.5 to 1, x 99 to 95 and y -200 to -95. A 16:9 canvas
        // on a 16:9 output makes a full-width source full height, so 5 points stay on the output
        // in both axes.
        assertEquals(source("a", 95f, -95f, 100f, 1f, false), source("a", 99f, -200f, 120f, 1.5f, false).normalized(wide));
        // Width 3 rises to 8, opacity -0.2 to 0 and x -50 to -3, again leaving 5 points of the
        // 8-wide source showing; y 12.34 rounds to 12.3.
        assertEquals(source("a", -3f, 12.3f, 8f, 0f, false), source("a", -50f, 12.34f, 3f, -0.2f, false).normalized(wide));
        // Height for the bound comes from the canvas the output shapes (portrait: as tall as wide),
        // while the stored canvas stays as it was.
        assertEquals(source("a", 0f, -45f, 50f, 1f, true), source("a", 0f, -100f, 50f, 1f, true).normalized(9f / 16f));
    }

    @Test
    public void forAspectRatioResizesOnlyAnAutoCanvas() {
        BrowserSource fixed = source("a", 0f, 0f, 50f, 1f, false);
        BrowserSource auto = source("a", 0f, 0f, 50f, 1f, true);
        // A fixed canvas comes back as the same object.
        assertSame(fixed, fixed.forAspectRatio(9f / 16f));
        assertSame(auto, auto.forAspectRatio(0f));
        assertSame(auto, auto.forAspectRatio(16f / 9f));
        // For 9:16 the width stays 1280 and the height becomes 1280 ÷ (9/16) ≈ 2275.6, rounded to
        // 2276.
        assertEquals(2276, auto.forAspectRatio(9f / 16f).canvasHeight);
    }

    @Test
    public void copyWithReplacesOnlyTheFieldsOutsideTheKeepMask() {
        // Bit i of the keep mask stands for the i-th constructor argument. 16079 has only bits 4,
        // 5 and 8 clear, so canvas width, height and width come from the arguments (800, 600, 25)
        // and everything else stays.
        BrowserSource src = new BrowserSource("a", "N", "https://a.example/", true, 1280, 720, 10f, 20f, 50f, 0.8f,
                false, "p{}", false, true);
        // 16079 keeps everything but the canvas size and width (a page reporting its own size).
        assertEquals(new BrowserSource("a", "N", "https://a.example/", true, 800, 600, 10f, 20f, 25f, 0.8f, false,
                        "p{}", false, true),
                BrowserSource.copyWith(src, "b", "M", false, 800, 600, 1f, 2f, 25f, 0f, true, "", true, false, 16079));
    }

    @Test
    public void parseNeedsIdAndUrlAndDefaultsTheRest() throws Exception {
        for (String json : new String[]{"{\"url\":\"https://a.example/\"}", "{\"id\":\"a\"}"}) {
            try {
                BrowserSourceParser.parse(new JSONObject(json));
                fail(json);
            } catch (JSONException expected) {
            }
        }
        // With only id and URL given, the name is empty, the canvas 1280x720, width 100 and
        // opacity 1, and the source is enabled and in the stream.
        assertEquals(new BrowserSource("a", "", "https://a.example/", true, 1280, 720, 0f, 0f, 100f, 1f, false, "",
                false, true), BrowserSourceParser.parse(new JSONObject("{\"id\":\"a\",\"url\":\"https://a.example/\"}")));

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("overlays", 0).edit()
                .putString("browserSources", "[{\"id\":\"a\",\"url\":\"u\"},{\"id\":\"b\"}]").commit();
        // One entry without a URL makes the whole stored list read back empty, including the valid
        // entry.
        assertTrue(BrowserSourceStore.getBrowserSources(context).isEmpty());
    }

    @Test
    public void moveStopsAtTheEndsAndIgnoresUnknownIds() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<BrowserSource> list = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c"}) list.add(source(id, 0f, 0f, 50f, 1f, false));
        BrowserSourceStore.saveBrowserSources(context, list);
        int[] saves = {0};
        Function0<Object> counter = () -> saves[0]++;
        BrowserSourceStore.listeners.add(counter);
        try {
            BrowserSourceStore.moveBrowserSource(-1, context, "a");
            BrowserSourceStore.moveBrowserSource(1, context, "c");
            BrowserSourceStore.moveBrowserSource(1, context, "zz");
            // A step past either end and an unknown id save nothing, so the listener is never
            // called.
            assertEquals(0, saves[0]);
            // A step larger than the list stops at the far end.
            BrowserSourceStore.moveBrowserSource(5, context, "a");
            assertEquals("b,c,a", ids(BrowserSourceStore.getBrowserSources(context)));
            BrowserSourceStore.moveBrowserSource(-5, context, "a");
            assertEquals("a,b,c", ids(BrowserSourceStore.getBrowserSources(context)));
            assertEquals(2, saves[0]);
        } finally {
            // The listener list is static, so the counter is removed even when an assertion fails.
            BrowserSourceStore.listeners.remove(counter);
        }
    }

    private static String ids(List sources) {
        StringBuilder out = new StringBuilder();
        for (Object s : sources) out.append(out.length() > 0 ? "," : "").append(((BrowserSource) s).id);
        return out.toString();
    }
}

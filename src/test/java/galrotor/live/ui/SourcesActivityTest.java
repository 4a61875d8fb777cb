/*
 * Drives SourcesActivity under Robolectric against the real "overlays" shared preferences, so each
 * check reads back what the screen wrote into the "browserSources" JSON array and what the list
 * rows show. A test seeds the store through BrowserSourceStore or the add dialog, launches the
 * activity, clicks rows and dialog buttons, then compares the stored JSON with the row text. Row
 * order follows the stored array, with index 0 being the first saved source. The test that needs
 * live load states installs a PreviewHandle as BroadcastManager.preview and clears that static
 * again afterwards.
 */
package galrotor.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.pedro.library.view.GlStreamInterface;

import galrotor.live.R;
import unnamed.BroadcastManager;
import unnamed.BrowserSource;
import unnamed.BrowserSourceState;
import unnamed.BrowserSourceStore;
import unnamed.LoadState;
import unnamed.PreviewHandle;

@RunWith(RobolectricTestRunner.class)
public class SourcesActivityTest {
    /**
     * Application context shared by the helpers, set again before each test.
     */
    private Context context;

    @Before
    public void clearStore() {
        context = RuntimeEnvironment.getApplication();
        // Wipes the store before every test so sources saved by one test never appear as rows in
        // the next. commit() writes synchronously, so the clear has landed before launch reads the
        // preferences.
        context.getSharedPreferences("overlays", 0).edit().clear().commit();
    }

    private SourcesActivity launch() {
        // setup() runs create, start, resume and visible, so the list is already built from the
        // store when the activity is returned.
        ActivityController<SourcesActivity> controller = Robolectric.buildActivity(SourcesActivity.class).setup();
        return controller.get();
    }

    private static BrowserSource source(String id, String name, boolean inStream) {
        return new BrowserSource(id, name, "https://" + id + ".example/", true, 1280, 720, 10f, 20f, 50f, 0.8f,
                false, "", false, inStream);
    }

    private JSONArray stored() throws Exception {
        // The "[]" default makes an empty store parse as a zero-length array instead of failing.
        return new JSONArray(context.getSharedPreferences("overlays", 0).getString("browserSources", "[]"));
    }

    private static View row(SourcesActivity activity, int index) {
        // Rows are read straight from listView's children, so index i matches the i-th stored
        // source only after the list has been rebuilt for the last change.
        return activity.listView.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void addTwoSourcesThroughTheDialog() throws Exception {
        SourcesActivity activity = launch();
        // Nothing is stored yet, so the empty placeholder shows instead of rows.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        String[][] entered = {{"Chat", "https://chat.example/"}, {"Alerts", "https://alerts.example/"}};
        for (String[] e : entered) {
            activity.findViewById(R.id.add).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A new source has nothing to delete, so the add dialog hides the delete button; the
            // edit dialog in later tests shows it.
            assertEquals(View.GONE, dialog.findViewById(R.id.delete).getVisibility());
            type(dialog, R.id.source_name, e[0]);
            type(dialog, R.id.source_url, e[1]);
            dialog.findViewById(R.id.save).performClick();
            // A valid save closes the dialog; the blank-URL test checks that an invalid one does
            // not.
            assertFalse(dialog.isShowing());
        }
        JSONArray json = stored();
        assertEquals(2, json.length());
        // New sources are appended, so the second one entered lands at index 1.
        assertEquals("Alerts", json.getJSONObject(1).getString("name"));
        assertEquals("https://alerts.example/", json.getJSONObject(1).getString("url"));
        // Sources added through the dialog default to being drawn in the stream.
        assertTrue(json.getJSONObject(1).getBoolean("inStream"));
        assertEquals(2, activity.listView.getChildCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals("Chat", text(row(activity, 0), R.id.name));
        // Only name and URL were typed, so the row shows the defaults a new source gets: 1280×720
        // at x0 y0, with 100% width and 100% opacity.
        assertEquals("1280×720 · x0 y0 · 100% · 100%", text(row(activity, 1), R.id.geometry));
    }

    @Test
    public void toolbarBackFinishes() {
        SourcesActivity activity = launch();
        android.view.ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // child presses back without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayChangesRefreshTheListOnlyWhileResumed() {
        ActivityController<SourcesActivity> controller = Robolectric.buildActivity(SourcesActivity.class).setup();
        // This handle's onFiltersChanged callback is invoked to signal an overlay change; the
        // assertions show the activity rebuilds its rows when it fires while resumed.
        PreviewHandle handle = new PreviewHandle(context, new GlStreamInterface(context));
        BrowserSourceStore.saveBrowserSource(context, source("a", "A", true));
        handle.onFiltersChanged.invoke();
        assertEquals(1, controller.get().listView.getChildCount());
        controller.pause();
        BrowserSourceStore.saveBrowserSource(context, source("b", "B", true));
        handle.onFiltersChanged.invoke();
        // While paused, the callback is ignored, so source b is stored but not listed yet.
        assertEquals(1, controller.get().listView.getChildCount());
        controller.resume();
        // Resuming re-reads the store and picks up the change missed while paused.
        assertEquals(2, controller.get().listView.getChildCount());
    }

    @Test
    public void blankUrlKeepsTheDialogOpenAndSavesNothing() throws Exception {
        SourcesActivity activity = launch();
        activity.findViewById(R.id.add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A URL of only a space is treated as blank: the dialog stays open and nothing is written.
        type(dialog, R.id.source_url, " ");
        dialog.findViewById(R.id.save).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, stored().length());
    }

    @Test
    public void editReplacesTheSourceInPlace() throws Exception {
        BrowserSourceStore.saveBrowserSource(context, source("a", "First", true));
        BrowserSourceStore.saveBrowserSource(context, source("b", "Second", true));
        SourcesActivity activity = launch();
        // Editing row 0 opens the dialog prefilled from the first stored source.
        row(activity, 0).findViewById(R.id.edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("First", ((EditText) dialog.findViewById(R.id.source_name)).getText().toString());
        type(dialog, R.id.source_name, "Renamed");
        type(dialog, R.id.pos_x, "33");
        type(dialog, R.id.opacity, "50");
        // Only name, x and opacity change. Opacity is typed as a percentage, so "50" is stored as
        // 0.5, while y keeps its 20.
        dialog.findViewById(R.id.save).performClick();
        JSONArray json = stored();
        assertEquals(2, json.length());
        JSONObject first = json.getJSONObject(0);
        // Saving an edit keeps the id and the array slot, replacing the entry instead of appending
        // a third.
        assertEquals("a", first.getString("id"));
        assertEquals("Renamed", first.getString("name"));
        assertEquals(33.0, first.getDouble("x"), 1e-6);
        assertEquals(0.5, first.getDouble("opacity"), 1e-6);
        assertEquals("Renamed", text(row(activity, 0), R.id.name));
        assertEquals("1280×720 · x33 y20 · 50% · 50%", text(row(activity, 0), R.id.geometry));
    }

    @Test
    public void eyeButtonHidesAndShowsASource() throws Exception {
        BrowserSourceStore.saveBrowserSource(context, source("a", "First", true));
        SourcesActivity activity = launch();
        // The eye button flips the stored visible flag and redraws the row at once.
        row(activity, 0).findViewById(R.id.visible).performClick();
        assertFalse(stored().getJSONObject(0).getBoolean("visible"));
        TextView status = row(activity, 0).findViewById(R.id.status);
        assertEquals(activity.getString(R.string.source_status_hidden), status.getText().toString());
        // A hidden source gets the hidden status in the faint color, and the button's content
        // description switches to the literal text checked next.
        assertEquals(activity.getColor(R.color.faint), status.getCurrentTextColor());
        assertEquals("Tampilkan", row(activity, 0).findViewById(R.id.visible).getContentDescription());
        row(activity, 0).findViewById(R.id.visible).performClick();
        assertTrue(stored().getJSONObject(0).getBoolean("visible"));
        // No preview handle is installed in this test, so a visible source reports the idle
        // status.
        assertEquals(activity.getString(R.string.source_status_idle), text(row(activity, 0), R.id.status));
    }

    @Test
    public void upAndDownMoveOneLayer() throws Exception {
        BrowserSourceStore.saveBrowserSource(context, source("a", "A", true));
        BrowserSourceStore.saveBrowserSource(context, source("b", "B", true));
        BrowserSourceStore.saveBrowserSource(context, source("c", "C", true));
        SourcesActivity activity = launch();
        // Row 0 is the bottom layer and the last row is the top, so down is disabled on the first
        // row and up on the last.
        assertFalse(row(activity, 0).findViewById(R.id.down).isEnabled());
        assertFalse(row(activity, 2).findViewById(R.id.up).isEnabled());
        // Up on A swaps it with its neighbour: a,b,c becomes b,a,c in the store and in the rebuilt
        // list.
        row(activity, 0).findViewById(R.id.up).performClick();
        assertEquals("b", stored().getJSONObject(0).getString("id"));
        assertEquals("a", stored().getJSONObject(1).getString("id"));
        assertEquals("A", text(row(activity, 1), R.id.name));
        // Row 2 now holds C. Down swaps it with A, giving b,c,a, so A ends up last.
        row(activity, 2).findViewById(R.id.down).performClick();
        assertEquals("c", stored().getJSONObject(1).getString("id"));
        assertEquals("A", text(row(activity, 2), R.id.name));
    }

    @Test
    public void deleteThroughTheDialogRemovesTheSource() throws Exception {
        BrowserSourceStore.saveBrowserSource(context, source("a", "A", true));
        BrowserSourceStore.saveBrowserSource(context, source("b", "B", true));
        SourcesActivity activity = launch();
        // The edit button opens the edit dialog, where delete is shown. One click removes the
        // source with no further confirmation.
        row(activity, 0).findViewById(R.id.edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        JSONArray json = stored();
        assertEquals(1, json.length());
        assertEquals("b", json.getJSONObject(0).getString("id"));
        assertEquals(1, activity.listView.getChildCount());
        // Tapping the row header opens the same edit dialog as the edit button.
        row(activity, 0).findViewById(R.id.header).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals(0, stored().length());
        // Removing the last source brings back the empty placeholder.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void previewOnlyWhenNotInStreamOrStreamingOff() {
        BrowserSourceStore.saveBrowserSource(context, source("a", "A", false));
        BrowserSourceStore.saveBrowserSource(context, source("b", "B", true));
        SourcesActivity activity = launch();
        String previewOnly = activity.getString(R.string.source_status_preview_only);
        // A source not drawn in the stream is labelled preview-only even with streaming on.
        assertEquals(previewOnly, text(row(activity, 0), R.id.status));
        assertEquals(activity.getString(R.string.source_status_idle), text(row(activity, 1), R.id.status));
        // With the global "streamEnabled" flag off in the same preferences, an in-stream source
        // also counts as preview-only. refreshList is called directly to rebuild the rows after
        // writing the flag.
        context.getSharedPreferences("overlays", 0).edit().putBoolean("streamEnabled", false).commit();
        activity.refreshList();
        assertEquals(previewOnly, text(row(activity, 1), R.id.status));
    }

    @Test
    public void liveStatesShowTheirStatusAndReloadLoadsThePageAgain() {
        // One source per load state. "loading" is never assigned below, so its row shows the state
        // the handle gives a newly added source.
        String[] ids = {"ready", "failed", "silent", "loading"};
        GlStreamInterface gl = new GlStreamInterface(context);
        gl.setEncoderSize(1920, 1080);
        PreviewHandle handle = new PreviewHandle(context, gl);
        for (String id : ids) {
            BrowserSourceStore.saveBrowserSource(context, source(id, id, true));
            // Each source goes both into the store, which decides the rows, and into the handle,
            // whose states map is keyed by the same id.
            handle.addSource(source(id, id, true));
        }
        handle.states.get("ready").state = LoadState.READY;
        handle.states.get("failed").state = LoadState.FAILED;
        // An error message replaces the generic failed text. "silent" fails without one, so its
        // row shows the fixed text checked below.
        handle.states.get("failed").errorMessage = "Timeout";
        handle.states.get("silent").state = LoadState.FAILED;
        BrowserSourceState ready = handle.states.get("ready");
        // Reload needs a WebView on the ready state; Robolectric's shadow records the URL it is
        // asked to load.
        ready.webView = new WebView(context);
        // The activity reads load states from this static when building rows, which is why it is
        // set before launch.
        BroadcastManager.preview = handle;
        try {
            SourcesActivity activity = launch();
            assertEquals(activity.getString(R.string.source_status_ready), text(row(activity, 0), R.id.status));
            assertEquals(activity.getColor(R.color.signal),
                    ((TextView) row(activity, 0).findViewById(R.id.status)).getCurrentTextColor());
            assertEquals("Timeout", text(row(activity, 1), R.id.status));
            assertEquals("Gagal", text(row(activity, 2), R.id.status));
            assertEquals(activity.getString(R.string.source_status_loading), text(row(activity, 3), R.id.status));
            // Reload puts the source back to LOADING and loads its own URL again in the same
            // WebView, and the row's status follows.
            row(activity, 0).findViewById(R.id.reload).performClick();
            assertEquals(LoadState.LOADING, ready.state);
            assertEquals("https://ready.example/", shadowOf(ready.webView).getLastLoadedUrl());
            assertEquals(activity.getString(R.string.source_status_loading), text(row(activity, 0), R.id.status));
        } finally {
            // Cleared in finally so the static handle does not reach other tests in the same JVM,
            // even when an assertion fails.
            BroadcastManager.preview = null;
        }
    }
}

/*
 * Applies a source dialog result to the stored browser sources: action 1 saves the given source,
 * and any other value rewrites the stored list without entries carrying its id. Either way, the
 * activity redraws its list afterwards.
 */
package unnamed;

import java.util.ArrayList;

import galrotor.live.ui.SourcesActivity;

/** The source dialog's outcomes: 1 saves the edited source, 0 deletes it; the list then refreshes. */
public final class SourceDialogAction {
    public final SourcesActivity activity;
    public final int action;

    public SourceDialogAction(SourcesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public void invoke(BrowserSource source) {
        if (action == 1) {
            BrowserSourceStore.saveBrowserSource(activity, source);
        } else {
            // Entries are filtered by id, not by identity, so every stored entry with that id is
            // dropped.
            ArrayList kept = new ArrayList();
            for (Object item : BrowserSourceStore.getBrowserSources(activity)) {
                if (!((BrowserSource) item).id.equals(source.id)) {
                    kept.add(item);
                }
            }
            BrowserSourceStore.saveBrowserSources(activity, kept);
        }
        activity.refreshList();
    }
}

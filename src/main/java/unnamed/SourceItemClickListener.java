/*
 * Handles one button on a browser-source row: it flips visibility by saving a modified copy, opens
 * the edit dialog, or shifts the source one place in the stored order. The list is then refreshed,
 * except when the dialog was opened.
 */
package unnamed;

import android.view.View;

import galrotor.live.ui.SourcesActivity;

/** Row buttons: 0 show/hide, 1 header and 2 edit open the dialog, 3 up and 4 down move one layer. */
public final class SourceItemClickListener implements View.OnClickListener {
    public final SourcesActivity activity;
    public final BrowserSource source;
    public final int action;

    public SourceItemClickListener(SourcesActivity activity, BrowserSource source, int action) {
        this.activity = activity;
        this.source = source;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                BrowserSourceStore.saveBrowserSource(activity, BrowserSource.copyWith(source, null, null,
                        !source.visible, 0, 0, 0f, 0f, 0f, 0f, false, null, false, false, 16375));
                break;
            case 1:
            case 2:
                activity.showSourceDialog(source);
                // Returns rather than breaks, so the list is not refreshed while the dialog is
                // opening.
                return;
            case 3:
                BrowserSourceStore.moveBrowserSource(1, activity, source.id);
                break;
            // Any action other than 0 to 3 moves the source down, not only 4.
            default:
                BrowserSourceStore.moveBrowserSource(-1, activity, source.id);
                break;
        }
        activity.refreshList();
    }
}

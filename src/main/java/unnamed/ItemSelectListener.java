/*
 * Routes a dropdown pick to the settings activity by index (platform list, resolution list or fps
 * list), with position indexing into that list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import galrotor.live.ui.SettingsActivity;

/** Settings dropdown picks: 0 platform, 1 resolution, 2 fps. */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final SettingsActivity activity;

    public ItemSelectListener(int index, SettingsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (index) {
            case 0:
                activity.platform = (Platform) Platform.ENTRIES.get(position);
                activity.updatePlatformFields();
                break;
            case 1:
                // A new resolution keeps the currently selected fps, and position indexes the list
                // held by resolutionOptions.
                activity.applyResolution((Resolution) ((List) activity.resolutionOptions.getValue()).get(position),
                        activity.selectedFps());
                break;
            // Any index other than 0 or 1 is taken as the fps dropdown, and the current resolution
            // is kept.
            default:
                activity.applyResolution(activity.selectedResolution(), ((Number) activity.fpsOptions.get(position)).intValue());
                break;
        }
    }
}

package unnamed;

import android.text.Editable;

import galrotor.live.ui.SettingsActivity;

/**
 * Settings field edits: 0 server, 1 key, 2 link, 3 bitrate, 4 latency. Typing clears the field's
 * error; the server, key and link fields also refresh the link state.
 */
public final class TextChangeListener extends TextWatcherAdapter {
    public final SettingsActivity activity;
    public final int field;

    public TextChangeListener(SettingsActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (field) {
            case 0:
                activity.serverLayout.setError(null);
                activity.updateUrlState();
                break;
            case 1:
                activity.keyLayout.setError(null);
                activity.updateUrlState();
                break;
            case 2:
                activity.updateUrlState();
                break;
            case 3:
                activity.bitrateLayout.setError(null);
                break;
            default:
                activity.latencyLayout.setError(null);
                break;
        }
    }
}

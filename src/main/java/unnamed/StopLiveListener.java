package unnamed;

import android.content.DialogInterface;

/** Positive button of the stop-live confirmation. */
public final class StopLiveListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BroadcastManager.stop(null);
    }
}

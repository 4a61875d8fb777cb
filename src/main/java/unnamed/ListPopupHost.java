/*
 * Wraps a PopupController with a dismissed flag, so isShowing turns false for good after dismiss.
 */
package unnamed;

import android.view.View;

/** A menu shown in a single popup anchored to anchorView. */
public class ListPopupHost {
    public final PopupController popup;
    public View anchorView;
    public boolean dismissed;

    public ListPopupHost(PopupController popup, View anchorView) {
        this.popup = popup;
        this.anchorView = anchorView;
    }

    public boolean isShowing() {
        return !dismissed && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
        // Set even when the popup was not showing, so later isShowing calls stay false.
        dismissed = true;
    }
}

// Stand-in for AppCompat's ActionMenuPresenter, the action menu's presenter; dismissPopupMenus closes its
// open overflow popup.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public class ActionMenuPresenter {
    public PopupWindow overflowPopup;

    public boolean dismissPopupMenus() {
        if (overflowPopup != null && overflowPopup.isShowing()) {
            overflowPopup.dismiss();
            return true;
        }
        return false;
    }
}

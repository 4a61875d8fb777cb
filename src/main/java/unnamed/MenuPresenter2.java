package unnamed;

import android.widget.PopupWindow;

/** The action menu's presenter; dismiss closes its open overflow popup. */
public class MenuPresenter2 {
    public PopupWindow overflowPopup;

    public boolean dismiss() {
        if (overflowPopup != null && overflowPopup.isShowing()) {
            overflowPopup.dismiss();
            return true;
        }
        return false;
    }
}

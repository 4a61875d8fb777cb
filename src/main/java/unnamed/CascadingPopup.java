package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A menu whose submenus open as further popups beside it; items holds the PopupItem levels. */
public class CascadingPopup {
    public final ArrayList items = new ArrayList();
    public View parentView;

    public boolean isShowing() {
        return items.size() > 0 && ((PopupItem) items.get(0)).popup.isShowing();
    }

    /** Closes every level, the innermost first. */
    public void dismiss() {
        for (int i = items.size() - 1; i >= 0; i--) {
            ((PopupItem) items.get(i)).popup.dismiss();
        }
        items.clear();
    }
}

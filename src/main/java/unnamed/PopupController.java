package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;

/** A menu's popup window; isDismissed marks a popup the layout listeners leave alone. */
public class PopupController extends ListPopupWindow {
    public boolean isDismissed;

    public PopupController(Context context) {
        super(context);
    }
}

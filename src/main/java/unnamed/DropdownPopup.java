/*
 * A ListPopupWindow anchored to one view, with a content width that follows that view's current
 * width. show(textDirection, textAlignment) sizes the popup, shows it and then styles its list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/** A spinner's drop-down list, anchored to the spinner and as wide as it. */
public class DropdownPopup extends ListPopupWindow {
    public final View anchorView;
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
    }

    public void updateLayout() {
        setContentWidth(anchorView.getWidth());
    }

    public void show(int textDirection, int textAlignment) {
        // The width is read again on each show, since the anchor may have been laid out or resized
        // after construction.
        updateLayout();
        show();
        // The list view exists only once show() has built it, hence this order and the null check.
        ListView list = getListView();
        if (list != null) {
            list.setTextDirection(textDirection);
            list.setTextAlignment(textAlignment);
        }
    }
}

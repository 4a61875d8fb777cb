/*
 * A global-layout listener whose kind code picks which popup-related target it services on each
 * layout pass. Kind 0 acts once on an autocomplete view and then unregisters itself. Kinds 1 and
 * 2, and any other value, keep popups showing while their anchor is visible and dismiss them
 * otherwise. The target must have the type its kind expects, or the cast in onGlobalLayout throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0, 1 and 2 select their own cases; every other value falls through to the ListPopupHost
     * branch.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AutoCompleteView autoCompleteView = (AutoCompleteView) obj;
                // The helper is shown only when the internal popup is not already up.
                if (!autoCompleteView.getInternalPopup().isShowing()) {
                    autoCompleteView.emojiTextHelper.show(autoCompleteView.getTextDirection(), autoCompleteView.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = autoCompleteView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Unregistering here means this case runs on at most one layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View anchorView = dropdownPopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when the anchor is
                // fully clipped, so a detached or hidden anchor dismisses the popup.
                if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.updateLayout();
                    dropdownPopup.show();
                    return;
                }
                dropdownPopup.dismiss();
                return;
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) obj;
                ArrayList items = cascadingPopup.items;
                // Acts only while showing, with at least one item, and with the first item's popup
                // not dismissed; otherwise the pass does nothing.
                if (cascadingPopup.isShowing() && items.size() > 0 && !((PopupItem) items.get(0)).popup.isDismissed) {
                    View parentView = cascadingPopup.parentView;
                    // A missing or hidden parent view closes the whole cascade, not a single
                    // level.
                    if (parentView == null || !parentView.isShown()) {
                        cascadingPopup.dismiss();
                        return;
                    }
                    int size = items.size();
                    // show is called again on every nested popup in list order, from the first
                    // item.
                    for (int index = 0; index < size; index++) {
                        ((PopupItem) items.get(index)).popup.show();
                    }
                    return;
                }
                return;
            default:
                ListPopupHost listPopupHost = (ListPopupHost) obj;
                PopupController popupController = listPopupHost.popup;
                // A dismissed controller is left alone even when the host still reports showing.
                if (listPopupHost.isShowing() && !popupController.isDismissed) {
                    View view = listPopupHost.anchorView;
                    if (view == null || !view.isShown()) {
                        listPopupHost.dismiss();
                        return;
                    } else {
                        popupController.show();
                        return;
                    }
                }
                return;
        }
    }
}

/*
 * Stores a tint list and mode for a view and puts them back on its background after each
 * background change or tint setter call. loadFromAttributes captures the tint the view already
 * has. applySupportBackgroundTint is the single place the tint is applied, and it does nothing
 * while there is no background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

/** Keeps a view's background tint and puts it back on each new background. */
public final class BackgroundTintHelper {
    public final View view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    /** Takes the tint the view read from android:backgroundTint and backgroundTintMode. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads from the view itself, so call this after the view's own constructor has processed
        // its attributes.
        tintList = view.getBackgroundTintList();
        tintMode = view.getBackgroundTintMode();
    }

    public void applySupportBackgroundTint() {
        // Without a background there is nothing to tint. The stored tint waits for the next
        // background.
        if (view.getBackground() == null) {
            return;
        }
        // Compared by reference, so the list is set only when it is a different object. A null
        // stored tint leaves the view's own tint.
        if (tintList != null && tintList != view.getBackgroundTintList()) {
            view.setBackgroundTintList(tintList);
        }
        if (tintMode != null && tintMode != view.getBackgroundTintMode()) {
            view.setBackgroundTintMode(tintMode);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    public void onSetBackgroundDrawable() {
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    /**
     * The new tint is applied at once if a background exists.
     */
    public void setSupportBackgroundTintList(ColorStateList list) {
        tintList = list;
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applySupportBackgroundTint();
    }
}

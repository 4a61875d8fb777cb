/*
 * Keeps a tint list and tint mode for a TextView's compound drawables. The values are seeded from
 * the view's own current values and pushed back to the view on request. The setters only record a
 * value, so nothing reaches the view until applyCompoundDrawablesTints runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

/** Keeps the tint of a TextView's compound drawables and applies it to them. */
public final class CompoundTintHelper {
    public final TextView view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public CompoundTintHelper(TextView view) {
        this.view = view;
    }

    /** Takes the tint the view read from android:drawableTint and drawableTintMode. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The values are copied from what the view already holds, not read from the attrs
        // argument.
        tintList = view.getCompoundDrawableTintList();
        tintMode = view.getCompoundDrawableTintMode();
    }

    public void applyCompoundDrawablesTints() {
        // A null field leaves the view's current tint as it is. A value that is the same instance
        // the view already has is not set again.
        if (tintList != null && tintList != view.getCompoundDrawableTintList()) {
            view.setCompoundDrawableTintList(tintList);
        }
        if (tintMode != null && tintMode != view.getCompoundDrawableTintMode()) {
            view.setCompoundDrawableTintMode(tintMode);
        }
    }

    public ColorStateList getCompoundDrawableTintList() {
        return tintList;
    }

    public PorterDuff.Mode getCompoundDrawableTintMode() {
        return tintMode;
    }

    /**
     * This takes effect on the view only at the next applyCompoundDrawablesTints call.
     */
    public void setCompoundDrawableTintList(ColorStateList list) {
        tintList = list;
    }

    public void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

/** What a text field's end icon shows and does; this base shows none. */
public class EndIconDelegate {
    public final EndIconHost host;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public boolean isIconVisible() {
        return false;
    }

    public void onInitialize() {
    }

    public void applyPasswordTransformation() {
    }

    public void hidePassword() {
    }

    public boolean isEndIconChecked() {
        return false;
    }

    public void setEditText(EditText editText) {
    }

    /** The focus listener to put on the EditText, or null. */
    public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return null;
    }

    /** Shows the checked state on the end icon view. */
    public final void updateToggle() {
        View icon = host.endIconView;
        if (icon != null) {
            icon.setActivated(isEndIconChecked());
        }
    }
}

/*
 * End-icon delegate for a password field. Its icon is always visible, and its checked state
 * reports whether the attached EditText is shown in clear text. The edit text arrives through
 * setEditText, which, like onInitialize, calls updateToggle. hidePassword and
 * applyPasswordTransformation can put the masking transformation back, and clicks go to a
 * ToggleClickListener built around this delegate.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import galrotor.live.R;

public final class PasswordToggle extends EndIconDelegate {
    public final ToggleClickListener clickListener;
    public EditText editText;
    public int iconResId;

    public PasswordToggle(EndIconHost endIconHost, int iconResId) {
        super(endIconHost);
        this.iconResId = R.drawable.design_password_eye;
        this.clickListener = new ToggleClickListener(3, this);
        // A constructor argument of 0 keeps the design_password_eye default.
        if (iconResId != 0) {
            this.iconResId = iconResId;
        }
    }

    @Override // unnamed.EndIconDelegate
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override // unnamed.EndIconDelegate
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override // unnamed.EndIconDelegate
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override // unnamed.EndIconDelegate
    public final boolean isIconVisible() {
        return true;
    }

    @Override // unnamed.EndIconDelegate
    public final void onInitialize() {
        updateToggle();
    }

    @Override // unnamed.EndIconDelegate
    public final void applyPasswordTransformation() {
        // Like the other methods here, this tolerates a null editText, which stays null until
        // setEditText is called.
        EditText editText = this.editText;
        // Masks only when the whole input type equals exactly one of the InputType password
        // variations. Any other type is left unmasked.
        if (editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD || this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD || this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // unnamed.EndIconDelegate
    public final void hidePassword() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // unnamed.EndIconDelegate
    public final boolean isEndIconChecked() {
        EditText editText = this.editText;
        // Checked means unmasked. It returns true when the transformation is anything other than a
        // PasswordTransformationMethod, including null, and also when no edit text is set.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override // unnamed.EndIconDelegate
    public final void setEditText(EditText editText) {
        this.editText = editText;
        updateToggle();
    }
}

/*
 * Switches a PasswordToggle's field between masked and plain text, then lets the toggle refresh
 * itself. Nothing happens while the toggle has no EditText.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** The password end icon's click: masks shown text or shows masked text, keeping the cursor. */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final PasswordToggle toggle;

    public ToggleClickListener(int kind, PasswordToggle toggle) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        EditText editText = toggle.editText;
        if (editText == null) {
            return;
        }
        // The selection end is saved because replacing the transformation method resets the
        // cursor; -1 means there is no selection, which is left alone.
        int selection = editText.getSelectionEnd();
        // A checked end icon selects the password mask; otherwise null removes any transformation,
        // showing plain text.
        editText.setTransformationMethod(toggle.isEndIconChecked() ? PasswordTransformationMethod.getInstance() : null);
        if (selection >= 0) {
            editText.setSelection(selection);
        }
        toggle.updateToggle();
    }
}

/*
 * Moves an EndIconHost's text watcher and end-icon delegate from the host's previous EditText to
 * the one inside a given TextInputLayout. It unhooks the old field, stores the new one on the host
 * and attaches the watcher. It then hands the field to the delegate and reapplies the focus
 * listeners.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {

    public final EndIconHost host;

    public EditTextBinder(final EndIconHost host) {
        this.host = host;
    }

    public final void attachLayout(final TextInputLayout layout) {
        final EndIconHost host = this.host;
        final TextWatcherAdapter textWatcher = host.editTextWatcher;
        // Returns early when the layout's field is already the host's, so the watcher is never
        // added twice.
        if (host.editText == layout.getEditText()) {
            return;
        }
        final TextView previous = host.editText;
        if (previous != null) {
            previous.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only when it is the delegate's own focus listener, so any other
            // listener stays.
            if (host.editText.getOnFocusChangeListener() == host.getEndIconDelegate().getOnEditTextFocusChangeListener()) {
                host.editText.setOnFocusChangeListener(null);
            }
        }
        final EditText editText = layout.getEditText();
        host.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
        // Runs even when the new field is null, so the delegate also learns that no field is
        // attached.
        host.getEndIconDelegate().setEditText(host.editText);
        host.setOnFocusChangeListenersIfNeeded(host.getEndIconDelegate());
    }
}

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
        final st textWatcher = host.u0;
        // Binding the same EditText again does nothing, which keeps the watcher from being added
        // twice.
        if (host.r0 == layout.getEditText()) {
            return;
        }
        final TextView previous = host.r0;
        if (previous != null) {
            previous.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only when it is the one a().e() returns, so any other
            // listener stays.
            if (host.r0.getOnFocusChangeListener() == host.a().e()) {
                host.r0.setOnFocusChangeListener(null);
            }
        }
        final EditText editText = layout.getEditText();
        host.r0 = editText;
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
        host.a().setEditText(host.r0);
        host.i(host.a());
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

/** The end part of a text field: the end icon view, the attached EditText and the icon's delegate. */
public class EndIconHost {
    public final TextWatcherAdapter editTextWatcher = new TextWatcherAdapter();
    public EditText editText;
    public View endIconView;
    public EndIconDelegate delegate = new EndIconDelegate(this);

    public EndIconDelegate getEndIconDelegate() {
        return delegate;
    }

    /** Gives the EditText the delegate's focus listener, when it has one. */
    public void setOnFocusChangeListenersIfNeeded(EndIconDelegate endIconDelegate) {
        View.OnFocusChangeListener listener = endIconDelegate.getOnEditTextFocusChangeListener();
        if (editText != null && listener != null) {
            editText.setOnFocusChangeListener(listener);
        }
    }
}

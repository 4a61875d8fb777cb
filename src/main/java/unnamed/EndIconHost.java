package unnamed;

import android.view.View;
import android.widget.EditText;

/** The end part of a text field: the end icon view (f0), the attached EditText (r0) and the icon's delegate. */
public class EndIconHost {
    public final st u0 = new st();
    public EditText r0;
    public View f0;
    public EndIconDelegate delegate = new EndIconDelegate(this);

    public EndIconDelegate a() {
        return delegate;
    }

    /** Gives the EditText the delegate's focus listener, when it has one. */
    public void i(EndIconDelegate endIconDelegate) {
        View.OnFocusChangeListener listener = endIconDelegate.e();
        if (r0 != null && listener != null) {
            r0.setOnFocusChangeListener(listener);
        }
    }
}

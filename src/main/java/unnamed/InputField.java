/*
 * An EditText base whose three constructors pass the context, attributes and default style
 * attribute straight to EditText, so both layout inflation and code can create it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The app's text field base (TextInputEditText extends it). */
public class InputField extends EditText {
    public InputField(Context context) {
        super(context);
    }

    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

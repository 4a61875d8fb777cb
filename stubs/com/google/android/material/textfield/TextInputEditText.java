// Stand-in for Material's TextInputEditText: the EditText inside a TextInputLayout.
// Its base is the app's InputField (AppCompatEditText's place).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends unnamed.InputField {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Material's TextInputLayout on a vertical LinearLayout: the hint as a label above the
// field, the field (its EditText child) with an optional end icon beside it, and below it the helper
// text, which an error replaces while one is set. The placeholder shows in the empty field. endLayout is
// the end part; its endIconView is the end icon, a clickable view calling the end-icon listener.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.XmlAttrs;

public class TextInputLayout extends LinearLayout {
    public static final int END_ICON_CUSTOM = -1;
    public static final int END_ICON_NONE = 0;

    /** The end part of the field: endIconView is the end icon. */
    public static final class EndCompoundLayout {
        public final ImageButton endIconView;
        public View.OnClickListener listener;

        EndCompoundLayout(ImageButton icon) {
            endIconView = icon;
        }
    }

    public final EndCompoundLayout endLayout;
    private final TextView label;
    private final LinearLayout row;
    private final TextView helperView;
    private final TextView errorView;
    private EditText editText;
    private CharSequence hint;
    private CharSequence helperText;
    private CharSequence error;
    private CharSequence placeholderText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        label = caption(context);
        addView(label);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageButton icon = new ImageButton(context);
        icon.setBackground(null);
        icon.setVisibility(GONE);
        icon.setOnClickListener(v -> onEndIconClick());
        row.addView(icon);
        endLayout = new EndCompoundLayout(icon);
        helperView = caption(context);
        addView(helperView);
        errorView = caption(context);
        // The error color is fixed here, while Material's TextInputLayout takes it from the
        // theme's error color.
        errorView.setTextColor(Color.rgb(0xB3, 0x26, 0x1E));
        addView(errorView);
        setHint(XmlAttrs.text(context, attrs, "hint"));
        setHelperText(XmlAttrs.text(context, attrs, "helperText"));
        setPlaceholderText(XmlAttrs.text(context, attrs, "placeholderText"));
        setEndIconContentDescription(XmlAttrs.text(context, attrs, "endIconContentDescription"));
        int drawable = XmlAttrs.resource(attrs, "endIconDrawable");
        setEndIconMode(XmlAttrs.integer(attrs, "endIconMode", drawable != 0 ? END_ICON_CUSTOM : END_ICON_NONE));
        if (drawable != 0) setEndIconDrawable(drawable);
    }

    private static TextView caption(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText falls through to a plain child row here, while Material's
        // TextInputLayout throws IllegalArgumentException when a second EditText is added.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            row.addView(child, 0, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (hint == null && editText.getHint() != null) setHint(editText.getHint());
            if (placeholderText != null || hint != null) editText.setHint(placeholderText);
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() { return editText; }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        label.setText(hint);
        label.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
        updateCaptions();
    }

    public void setError(CharSequence error) {
        this.error = error;
        updateCaptions();
    }

    private void updateCaptions() {
        boolean hasError = !TextUtils.isEmpty(error);
        errorView.setText(error);
        errorView.setVisibility(hasError ? VISIBLE : GONE);
        helperView.setText(helperText);
        helperView.setVisibility(!hasError && !TextUtils.isEmpty(helperText) ? VISIBLE : GONE);
    }

    public void setPlaceholderText(CharSequence placeholderText) {
        this.placeholderText = placeholderText;
        if (editText != null) editText.setHint(placeholderText);
    }

    public void setEndIconMode(int mode) {
        // Only the icon's visibility follows the mode here, while Material's TextInputLayout also
        // sets a mode's icon and behavior, such as the password toggle.
        setEndIconVisible(mode != END_ICON_NONE);
    }

    public void setEndIconDrawable(int resId) { endLayout.endIconView.setImageResource(resId); }

    public void setEndIconVisible(boolean visible) { endLayout.endIconView.setVisibility(visible ? VISIBLE : GONE); }

    public void setEndIconContentDescription(CharSequence description) { endLayout.endIconView.setContentDescription(description); }

    public void setEndIconOnClickListener(View.OnClickListener listener) { endLayout.listener = listener; }

    private void onEndIconClick() {
        if (endLayout.listener != null) endLayout.listener.onClick(endLayout.endIconView);
    }
}

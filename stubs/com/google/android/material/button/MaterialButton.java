// Stand-in for Material's MaterialButton on the framework Button: an optional icon before the text
// (setIconResource, setIconTint); opticalCenterShift is its optical-centre shift in pixels and
// updatePaddingsAndSizeForWidthAnimation() applies it to the horizontal padding.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public int opticalCenterShift;
    private int paddingLeftBase;
    private int paddingRightBase;
    private Drawable icon;
    private ColorStateList iconTint;

    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingLeftBase = getPaddingLeft();
        paddingRightBase = getPaddingRight();
    }

    /** Re-applies the optical-centre shift to the padding. */
    public void updatePaddingsAndSizeForWidthAnimation() {
        super.setPadding(paddingLeftBase + opticalCenterShift, getPaddingTop(), paddingRightBase - opticalCenterShift, getPaddingBottom());
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeftBase = left;
        paddingRightBase = right;
        super.setPadding(left + opticalCenterShift, top, right - opticalCenterShift, bottom);
    }

    public void setIcon(Drawable drawable) {
        icon = drawable == null ? null : drawable.mutate();
        if (icon != null && iconTint != null) icon.setTintList(iconTint);
        // Puts the icon at its intrinsic size at the start; Material's MaterialButton also applies
        // iconSize, iconPadding and iconGravity.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setIconResource(int resId) {
        setIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public void setIconTint(ColorStateList tint) {
        iconTint = tint;
        if (icon != null) icon.setTintList(tint);
    }
}

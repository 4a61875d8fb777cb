// Stand-in for Material's Chip, as InputSourceSheet builds it: a checkable text label.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckedTextView;

import galrotor.live.R;

public final class Chip extends CheckedTextView {
    public Chip(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 2, pad);
        setTextColor(context.getColor(R.color.paper));
    }

    /**
     * Ignores its argument, while Material's Chip turns checking on or off here.
     */
    public final void setCheckable(boolean checkable) {
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setBackgroundColor(checked ? getContext().getColor(R.color.signal) : 0x33F4F5F3);
    }
}

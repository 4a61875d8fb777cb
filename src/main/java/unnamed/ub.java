package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** BottomSheetDialog under its shrunk name; b0 is its behavior (I = setState, J = skipCollapsed). */
public final class ub extends SheetDialog {
    public BottomSheetBehavior b0;

    public ub(Context context) {
        super(context);
    }

    public final void i() {
        b0 = new BottomSheetBehavior();
    }
}

// Stand-in for Material's BottomSheetDialog under its shrunk name (ub); b0 is its behavior
// (I = setState, J = skipCollapsed).
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ub extends SheetDialog {
    public BottomSheetBehavior b0;

    public ub(Context context) {
        super(context);
    }

    public final void i() {
        b0 = new BottomSheetBehavior();
    }
}

// Stand-in for Material's BottomSheetDialog; behavior is its BottomSheetBehavior, made by
// ensureContainerAndBehavior().
package com.google.android.material.bottomsheet;

import android.content.Context;

import unnamed.SheetDialog;

public final class BottomSheetDialog extends SheetDialog {
    public BottomSheetBehavior behavior;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public final void ensureContainerAndBehavior() {
        behavior = new BottomSheetBehavior();
    }
}

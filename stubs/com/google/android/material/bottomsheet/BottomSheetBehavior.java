// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet. I(state) sets it
// (N holds it), J(state) is the settling step that applies a state, the field J is skipCollapsed
// (collapsed goes straight to expanded), O is the drag helper (null: nothing drags here).
package com.google.android.material.bottomsheet;

import android.view.View;

import unnamed.DragHelper;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int N = STATE_COLLAPSED;
    public boolean J;
    public DragHelper O;

    public void I(int state) {
        J(state);
    }

    public void J(int state) {
        if (state == STATE_COLLAPSED && J) state = STATE_EXPANDED;
        N = state;
    }
}

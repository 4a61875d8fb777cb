// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet. setState(state) sets it,
// through setStateInternal(state), the settling step that applies a state; with skipCollapsed,
// collapsed goes straight to expanded. viewDragHelper is the drag helper (null: nothing drags here).
package com.google.android.material.bottomsheet;

import android.view.View;

import unnamed.DragHelper;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;
    public boolean skipCollapsed;
    public DragHelper viewDragHelper;

    public void setState(int state) {
        setStateInternal(state);
    }

    public void setStateInternal(int state) {
        if (state == STATE_COLLAPSED && skipCollapsed) state = STATE_EXPANDED;
        this.state = state;
    }
}

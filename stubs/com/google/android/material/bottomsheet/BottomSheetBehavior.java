// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet view. I(state) sets it
// (N holds it; hidden hides the sheet, any other state shows it), J(state) is the settling step that
// applies a state, the field J is skipCollapsed (collapsed goes straight to expanded), O is the drag
// helper (null: nothing drags here).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DragHelper;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    public V view;
    public int N = STATE_COLLAPSED;
    public boolean J;
    public DragHelper O;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(V view) {
        this.view = view;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) { callbacks.add(callback); }

    public void removeBottomSheetCallback(BottomSheetCallback callback) { callbacks.remove(callback); }

    public void I(int state) {
        J(state);
    }

    public void setState(int state) { I(state); }

    public int getState() { return N; }

    public void setSkipCollapsed(boolean skip) { J = skip; }

    public void J(int state) {
        if (state == STATE_COLLAPSED && J) state = STATE_EXPANDED;
        if (N == state) return;
        N = state;
        if (view != null) view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        for (BottomSheetCallback c : new ArrayList<>(callbacks)) c.onStateChanged(view, state);
    }
}

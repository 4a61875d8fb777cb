// Stand-in for Material's ViewOffsetBehavior, which HeaderScrollingBehavior extends: lays the child out,
// then keeps its vertical offset.
package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public int topAndBottomOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(int unused) {
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        child.offsetTopAndBottom(topAndBottomOffset);
        return true;
    }
}

// Stand-in for Material's ViewOffsetBehavior under the obfuscated name (CoordinatorBehavior) that
// HeaderScrollingBehavior extends: lays the child out, then keeps its vertical offset.
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorBehavior extends LayoutBehavior {
    public int topAndBottomOffset;

    public CoordinatorBehavior() {
    }

    public CoordinatorBehavior(int unused) {
    }

    public void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayout(CoordinatorLayout parent, View child, int layoutDirection) {
        onLayoutChild(parent, child, layoutDirection);
        child.offsetTopAndBottom(topAndBottomOffset);
        return true;
    }
}

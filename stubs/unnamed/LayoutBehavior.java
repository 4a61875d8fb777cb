// Stand-in for CoordinatorLayout.Behavior under the obfuscated name (LayoutBehavior) that
// HeaderScrollingBehavior uses: a child's custom measure/layout inside a CoordinatorLayout.
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    /** Whether child's layout follows dependency. */
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    /** Measures child; false lets the parent measure it. */
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    /** Lays child out; false lets the parent lay it out. */
    public boolean onLayout(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}

/*
 * Places a scrolling content view below an AppBarLayout header inside a CoordinatorLayout.
 * onMeasureChild makes the child as tall as the parent plus the header's scroll range, so it still
 * fills the space once the header scrolls away. layoutChild puts the child at the header's bottom
 * and moves it up by getOverlapOffset. The offset field keeps the distance from the header bottom
 * to the child's gravity-placed top, and maxOffset caps the overlap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.ViewOffsetBehavior;
import com.google.android.material.search.SearchBar;

public abstract class HeaderScrollingBehavior extends ViewOffsetBehavior {
    public final Rect childRect = new Rect();
    public final Rect outRect = new Rect();
    public int offset = 0;
    public int maxOffset;

    public HeaderScrollingBehavior() {
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        AppBarLayout headerView;
        int i = child.getLayoutParams().height;
        // Only MATCH_PARENT or WRAP_CONTENT heights that depend on a header are measured here;
        // returning false leaves the default CoordinatorLayout measuring in place.
        if ((i == ViewGroup.LayoutParams.MATCH_PARENT || i == ViewGroup.LayoutParams.WRAP_CONTENT) && (headerView = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child))) != null) {
            int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            if (size > 0) {
                if (headerView.getFitsSystemWindows()) {
                    WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
                    if (lastWindowInsets != null) {
                        // The header draws under the system bars, so the top and bottom insets
                        // are added to the available height.
                        size += lastWindowInsets.getSystemWindowInsetTop() + lastWindowInsets.getSystemWindowInsetBottom();
                    }
                }
            } else {
                // A zero or unspecified height spec falls back to the parent's current height.
                size = parent.getHeight();
            }
            // Example: a parent height of 1000 and a scroll range of 200 give 1200; with a
            // measured header height of 250, the non-SearchBar path reduces it to 950.
            int totalScrollRange = headerView.getTotalScrollRange() + size;
            int measuredHeight = headerView.getMeasuredHeight();
            // For SearchBar's behavior, the child is pulled up by the header height and keeps the
            // full range. Otherwise the child sits below the header, so the header height is taken
            // off.
            if (this instanceof SearchBar.ScrollingViewBehavior) {
                child.setTranslationY(-measuredHeight);
            } else {
                child.setTranslationY(0.0f);
                totalScrollRange -= measuredHeight;
            }
            // MATCH_PARENT measures to exactly this height, while WRAP_CONTENT uses it only as an
            // upper bound.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(totalScrollRange, i == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, makeMeasureSpec);
            return true;
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View headerView = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
        if (headerView != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int paddingLeft = parent.getPaddingLeft() + lp.leftMargin;
            int bottom = headerView.getBottom() + lp.topMargin;
            int paddingRight = (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin;
            int height = parent.getHeight();
            // The frame runs a full parent height below the header's bottom, which matches the
            // extra height given in onMeasureChild.
            int bottom2 = (headerView.getBottom() + height) - parent.getPaddingBottom();
            int i = lp.bottomMargin;
            Rect rect = this.childRect;
            rect.set(paddingLeft, bottom, paddingRight, bottom2 - i);
            WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
            // Side insets are applied only when the parent fits system windows and the child does
            // not, so the child stays clear of side system bars.
            if (lastWindowInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                rect.left += lastWindowInsets.getSystemWindowInsetLeft();
                rect.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            int i2 = lp.gravity;
            // A gravity of 0 falls back to top-start placement in the frame.
            if (i2 == 0) {
                i2 = Gravity.START | Gravity.TOP;
            }
            Rect rect2 = this.outRect;
            Gravity.apply(i2, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, rect2, layoutDirection);
            int overlapOffset = getOverlapOffset(headerView);
            // Top and bottom move up by the same overlap, so the child keeps its measured height.
            child.layout(rect2.left, rect2.top - overlapOffset, rect2.right, rect2.bottom - overlapOffset);
            // The offset is taken from the gravity-placed top before the overlap shift is applied.
            this.offset = rect2.top - headerView.getBottom();
            return;
        }
        // With no header, CoordinatorLayout lays the child out as usual and offset is reset to 0.
        parent.onLayoutChild(child, layoutDirection);
        this.offset = 0;
    }

    /**
     * Returns 0..maxOffset. Example: a scroll range of 200, a down pre-scroll range of 50 and offset y
     * = -30 give f = -30/150 + 1 = 0.8; with maxOffset 100 this returns 80.
     */
    public final int getOverlapOffset(View header) {
        float f;
        // A maxOffset of 0 turns overlap off without looking at the header.
        if (this.maxOffset == 0) {
            return 0;
        }
        if (header instanceof AppBarLayout) {
            AppBarLayout abl = (AppBarLayout) header;
            int totalScrollRange = abl.getTotalScrollRange();
            int downNestedPreScrollRange = abl.getDownNestedPreScrollRange();
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) abl.getLayoutParams()).behavior;
            int y = behavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling() : 0;
            // A fraction is computed only when there is no down pre-scroll range, or when the
            // header has not yet scrolled into that range. The i != 0 test avoids dividing by zero
            // when both ranges are equal.
            if (downNestedPreScrollRange == 0 || y + totalScrollRange > downNestedPreScrollRange) {
                int i = totalScrollRange - downNestedPreScrollRange;
                f = i != 0 ? ((float) y / i) + 1.0f : 0.0f;
            } else {
                f = 0.0f;
            }
        } else {
            f = 0.0f;
        }
        int i2 = this.maxOffset;
        // The product is cut to an int and then clamped, so a fraction outside 0..1 saturates at 0
        // or maxOffset.
        return CameraListProvider.clamp((int) (f * i2), 0, i2);
    }

    /**
     * The int argument is ignored; the superclass always gets 0.
     */
    public HeaderScrollingBehavior(int i) {
        super(0);
    }
}

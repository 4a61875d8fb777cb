// Stand-in for Material's AppBarLayout: a vertical bar of its children above scrolling content. Its
// children do not scroll away here, so both scroll ranges are 0. ScrollingViewBehavior places a
// sibling below it; BaseBehavior keeps its offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

import unnamed.HeaderScrollingBehavior;

public class AppBarLayout extends LinearLayout {
    public static class ScrollingViewBehavior extends HeaderScrollingBehavior {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        /** The first AppBarLayout among the views. */
        public static AppBarLayout findFirstDependency(List<View> views) {
            for (View v : views) if (v instanceof AppBarLayout) return (AppBarLayout) v;
            return null;
        }
    }

    public static class BaseBehavior extends ViewOffsetBehavior {
        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
        }

        /** The bar's current vertical offset. */
        public int getTopBottomOffsetForScrollingSibling() {
            return topAndBottomOffset;
        }
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public int getDownNestedPreScrollRange() {
        return 0;
    }
}

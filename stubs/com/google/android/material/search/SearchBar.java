// Stand-in for Material's SearchBar: a toolbar-shaped search field; its ScrollingViewBehavior lets the
// content scroll under it.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class SearchBar extends Toolbar {
    public static class ScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
        }
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

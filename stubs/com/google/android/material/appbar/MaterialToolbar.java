// Stand-in for Material's MaterialToolbar: the AppCompat Toolbar stand-in (navigation icon and its
// click listener come from the framework Toolbar).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

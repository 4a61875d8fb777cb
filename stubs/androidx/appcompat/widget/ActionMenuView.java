// Stand-in for AppCompat's ActionMenuView: the toolbar's menu row; s0 is its presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuPresenter2;

public class ActionMenuView extends LinearLayout {
    public MenuPresenter2 s0;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

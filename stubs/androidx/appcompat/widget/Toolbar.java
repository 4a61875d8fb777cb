// Stand-in for AppCompat's androidx.appcompat.widget.Toolbar on the framework Toolbar; menuView is its
// action menu view (null until a menu view is set).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView menuView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

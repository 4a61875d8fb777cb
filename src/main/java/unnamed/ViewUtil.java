/*
 * The shared instance impl carries the transition-alpha getter and setter, while setBounds is
 * static and sets all four edges of a view in a single call.
 */
package unnamed;

import android.view.View;

/** View calls the transitions make. */
public class ViewUtil {
    public static final ViewUtil impl = new ViewUtil();

    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}

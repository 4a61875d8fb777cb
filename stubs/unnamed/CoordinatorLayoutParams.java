// Stand-in for CoordinatorLayout.LayoutParams under the obfuscated name (CoordinatorLayoutParams) that
// HeaderScrollingBehavior uses; CoordinatorLayout.LayoutParams extends it.
package unnamed;

import android.view.ViewGroup;

public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public LayoutBehavior behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}

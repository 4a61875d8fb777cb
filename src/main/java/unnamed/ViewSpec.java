/*
 * Supplies layout params and four edge offsets for placing a view.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewSpec {
    int getBottomOffset();

    int getEndOffset();

    ViewGroup.LayoutParams getLayoutParams();

    int getStartOffset();

    int getTopOffset();
}

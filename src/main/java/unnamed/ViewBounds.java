package unnamed;

import android.view.View;

/** Bounds being animated for a view; set once both corners have been given equally often. */
public final class ViewBounds {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int topLeftCount;
    public int bottomRightCount;

    public ViewBounds(View view) {
        this.view = view;
    }
}

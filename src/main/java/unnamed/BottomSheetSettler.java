package unnamed;

import android.view.View;

/** Keeps a bottom sheet settling toward targetState, one animation frame at a time. */
public class BottomSheetSettler {
    public final Object sheet;
    public final View view;
    public final MultiTaskRunnable step = new MultiTaskRunnable(1, this);
    public int targetState;
    public boolean posted;

    public BottomSheetSettler(Object sheet, View view) {
        this.sheet = sheet;
        this.view = view;
    }

    public void settle(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}

package unnamed;

import android.widget.ListView;

/** Auto-scrolls a list while dragging; new MultiTaskRunnable(0, this) runs each frame. */
public class DragScroller {
    public final AutoScrollView view;
    public final ListView listView;
    public final ScrollState state = new ScrollState();
    public boolean running;
    public boolean firstFrame;
    public boolean pendingCancel;

    public DragScroller(AutoScrollView view) {
        this.view = view;
        this.listView = view;
    }

    /** True while the list can still scroll in the direction of the target speed. */
    public boolean canScroll() {
        int direction = (int) Math.signum(state.scale);
        return direction != 0 && listView.canScrollList(direction);
    }
}

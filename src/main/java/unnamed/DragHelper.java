package unnamed;

/** Drag state of a dragged view: 0 idle, 1 dragging, 2 settling. */
public class DragHelper {
    public int dragState;

    /** True until the drag has come to rest. */
    public boolean isDragging() {
        return dragState != 0;
    }

    public void setDragState(int state) {
        dragState = state;
    }
}

package unnamed;

import android.view.ScaleGestureDetector;

import galrotor.live.ui.OverlayEditorView;

/** Pinch on the overlay editor (kind 0): scales the grabbed or selected shape about its centre. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final OverlayEditorView view;
    public final int kind;

    public ScaleListener(OverlayEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        BrowserSource shape = view.draggedShape != null ? view.draggedShape : view.getSelected();
        if (shape == null) return false;
        view.resizeShape(shape, shape.width * detector.getScaleFactor(), true);
        return true;
    }
}

package unnamed;

import android.graphics.Canvas;

/** Draws the shape with the rectangle in state.bounds cut out of it. */
public final class BoundsShapeDrawable extends CornerShapeDrawable {
    public BoundsShapeState state;

    public BoundsShapeDrawable(BoundsShapeState state) {
        super(state);
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipOutRect(state.bounds);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

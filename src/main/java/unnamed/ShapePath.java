package unnamed;

import android.graphics.Path;

/** The outline a corner or edge treatment draws into. */
public final class ShapePath {
    public final Path path = new Path();

    public void reset(float startX, float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(startX, startY);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}

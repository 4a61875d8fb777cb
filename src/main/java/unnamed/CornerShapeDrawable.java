/*
 * Draws one anti-aliased rounded rectangle over its bounds with a single paint. Alpha and
 * color-filter changes go into that paint, followed by a redraw. Its constant state is the
 * ShapeDrawableState it was built with.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with rounded corners. The corner radius is cornerValues[0] while corners are
 * animated, else the model's first corner size.
 */
public class CornerShapeDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This rectangle is reused on every draw, so drawing allocates no new rectangle.
     */
    public final RectF boundsRect = new RectF();
    public ShapeDrawableState shapeState;
    public float[] cornerValues;
    public HostCallbackAdapter cornerCallback;
    public ShapeUpdater shapeUpdater = new ShapeUpdater();

    public CornerShapeDrawable(ShapeDrawableState state) {
        this.shapeState = state;
    }

    public RectF getBoundsRectF() {
        // The integer bounds are copied in on each call, so the result matches the current bounds.
        // Every caller gets this same shared instance.
        boundsRect.set(getBounds());
        return boundsRect;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = getBoundsRectF();
        // The same radius is used for x and y, so each corner is a circular arc.
        float radius = cornerValues != null ? cornerValues[0] : shapeState.appearance.firstCornerSize.getSize(rect);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // invalidateSelf asks the drawable's callback to redraw with the changed paint.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint alpha is, because the rounded corners leave
        // pixels inside the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return shapeState;
    }
}

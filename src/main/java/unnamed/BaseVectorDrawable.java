/*
 * Forwards drawing, bounds, alpha and color filter to a held platform VectorDrawable, and does
 * nothing while none is set. Without a delegate it reports itself as transparent with no intrinsic
 * size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/** A vector drawable that draws through the platform VectorDrawable it holds. */
public abstract class BaseVectorDrawable extends Drawable {
    /**
     * May stay null, and every override checks it first. Bounds changed before it is set are not
     * passed on afterwards, because onBoundsChange forwards only while a delegate exists.
     */
    public VectorDrawable delegateDrawable;

    @Override
    public void draw(Canvas canvas) {
        if (delegateDrawable != null) {
            delegateDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (delegateDrawable != null) {
            delegateDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegateDrawable != null) {
            delegateDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegateDrawable != null) {
            delegateDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return delegateDrawable != null ? delegateDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable value for no intrinsic size, so the host sizes it from its own
        // bounds.
        return delegateDrawable != null ? delegateDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return delegateDrawable != null ? delegateDrawable.getIntrinsicHeight() : -1;
    }
}

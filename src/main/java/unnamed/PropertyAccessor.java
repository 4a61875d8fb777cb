/*
 * Adapts several view attributes to android.util.Property, choosing the attribute in get and set
 * by kind. Kinds 5 to 10 are set with Float values for layout size, relative padding, thumb
 * position and transition alpha. Kinds 2 to 4 take a PointF and move a View's bounds. Kinds 0 and
 * 1 take a PointF for a ViewBounds holder and apply bounds only once both corners are set. Any
 * other kind handles clip bounds as a Rect, and get returns null for kinds 0 to 4.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class PropertyAccessor extends Property {

    public final int kind;

    /**
     * kind is not checked, so any value outside 0 to 10 takes the clip-bounds branch in both get
     * and set.
     */
    public PropertyAccessor(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object v) {
        switch (this.kind) {
            case 10 -> {
                return ViewUtil.impl.getTransitionAlpha((View) v);
            }
            case 9 -> {
                return ((CheckableView) v).thumbPosition;
            }
            case 8 -> {
                // get: paddingEnd
                return (float) ((View) v).getPaddingEnd();
            }
            case 7 -> {
                // get: paddingStart
                return (float) ((View) v).getPaddingStart();
            }
            // Needs the view to have LayoutParams; constants such as MATCH_PARENT come back as
            // negative floats, e.g. -1.0.
            case 6 -> {
                // get: layoutHeight
                return (float) ((View) v).getLayoutParams().height;
            }
            case 5 -> {
                // get: layoutWidth
                return (float) ((View) v).getLayoutParams().width;
            }
            case 4 -> {
                // get position
                return null;
            }
            case 3 -> {
                // get topLeft
                return null;
            }
            case 2 -> {
                // get bottomRight
                return null;
            }
            case 1 -> {
                // get bottomRight
                return null;
            }
            case 0 -> {
                // get topLeft
                return null;
            }
            default -> {
                return ((View) v).getClipBounds();
            }
        }
    }

    @Override
    public void set(Object v, Object value) {
        switch (this.kind) {
            case 10 -> {
                ViewUtil.impl.setTransitionAlpha((View) v, ((Float) value).floatValue());
            }
            case 9 -> {
                // set thumbPosition
                ((CheckableView) v).setThumbPosition(((Float) value).floatValue());
            }
            case 8 -> {
                // set paddingEnd
                View view = (View) v;
                // intValue truncates, so 12.9 becomes 12 px; the other three sides are read back
                // and kept.
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), ((Float) value).intValue(), view.getPaddingBottom());
            }
            case 7 -> {
                // set paddingStart
                View view = (View) v;
                view.setPaddingRelative(((Float) value).intValue(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
            }
            case 6 -> {
                // set layoutHeight
                View view = (View) v;
                view.getLayoutParams().height = ((Float) value).intValue();
                // Assigning into LayoutParams has no visible effect until requestLayout runs.
                view.requestLayout();
            }
            case 5 -> {
                // set layoutWidth
                View view = (View) v;
                view.getLayoutParams().width = ((Float) value).intValue();
                view.requestLayout();
            }
            case 4 -> {
                // set position, keeping the size
                View view = (View) v;
                PointF position = (PointF) value;
                // Math.round rounds halves up, so 10.5 gives 11.
                int left = Math.round(position.x);
                int top = Math.round(position.y);
                // The current size is kept: a 100x40 view moved to (10.4, 20.6) gets bounds 10,
                // 21, 110, 61.
                ViewUtil.setBounds(view, left, top, view.getWidth() + left, view.getHeight() + top);
            }
            case 3 -> {
                // set topLeft
                View view = (View) v;
                PointF topLeft = (PointF) value;
                // Only the top-left corner moves, so width and height change with it.
                ViewUtil.setBounds(view, Math.round(topLeft.x), Math.round(topLeft.y), view.getRight(), view.getBottom());
            }
            case 2 -> {
                // set bottomRight
                View view = (View) v;
                PointF bottomRight = (PointF) value;
                ViewUtil.setBounds(view, view.getLeft(), view.getTop(), Math.round(bottomRight.x), Math.round(bottomRight.y));
            }
            case 1 -> {
                // set bottomRight
                ViewBounds property = (ViewBounds) v;
                PointF xy = (PointF) value;
                property.right = Math.round(xy.x);
                property.bottom = Math.round(xy.y);
                // Bounds are applied only once both corners have been written equally often: after
                // a topLeft write the counts are 1 and 0, so nothing happens; the next bottomRight
                // makes them 1 and 1, applies all four values and resets both counts.
                int count = property.bottomRightCount + 1;
                property.bottomRightCount = count;
                if (property.topLeftCount == count) {
                    ViewUtil.setBounds(property.view, property.left, property.top, property.right, property.bottom);
                    property.topLeftCount = 0;
                    property.bottomRightCount = 0;
                }
            }
            case 0 -> {
                // set topLeft
                ViewBounds property = (ViewBounds) v;
                PointF xy = (PointF) value;
                property.left = Math.round(xy.x);
                property.top = Math.round(xy.y);
                // Same pairing from the other side, so either corner may arrive first.
                int count = property.topLeftCount + 1;
                property.topLeftCount = count;
                if (property.bottomRightCount == count) {
                    ViewUtil.setBounds(property.view, property.left, property.top, property.right, property.bottom);
                    property.topLeftCount = 0;
                    property.bottomRightCount = 0;
                }
            }
            // value must be a Rect; the matching get returns getClipBounds.
            default -> ((View) v).setClipBounds((Rect) value);
        }
    }
}

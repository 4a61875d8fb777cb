/*
 * Maps a view's bounds into the coordinate space of an ancestor CoordinatorLayout, accounting for
 * scroll offsets and view transforms. computeDescendantMatrix recurses up to the layout and builds
 * one matrix from the ancestors' scrolls, the view's position and its own matrix.
 * getDescendantRect runs it on a per-thread reused Matrix, then maps a per-thread RectF and rounds
 * the result.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorRectUtils {
    public static final ThreadLocal matrixThreadLocal;
    public static final ThreadLocal rectThreadLocal;
    
    static {
        matrixThreadLocal = new ThreadLocal();
        rectThreadLocal = new ThreadLocal();
    }
    
    public static void computeDescendantMatrix(final CoordinatorLayout coordinatorLayout, final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            final View view2 = (View)parent;
            // Recursion runs before this level's pre-operations, so a point goes through the
            // view's own matrix first, then its offset, then each ancestor's scroll and offset,
            // outward.
            computeDescendantMatrix(coordinatorLayout, view2, matrix);
            matrix.preTranslate((float)(-view2.getScrollX()), (float)(-view2.getScrollY()));
        }
        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
    
    public static void getDescendantRect(final CoordinatorLayout coordinatorLayout, final View view, final Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        final ThreadLocal matrixThreadLocal = CoordinatorRectUtils.matrixThreadLocal;
        Matrix obj;
        if ((obj = (Matrix)matrixThreadLocal.get()) == null) {
            obj = new Matrix();
            matrixThreadLocal.set(obj);
        }
        else {
            // A reset is required because the pre-operations accumulate onto whatever the reused
            // matrix already holds.
            obj.reset();
        }
        computeDescendantMatrix(coordinatorLayout, view, obj);
        final ThreadLocal rectThreadLocal = CoordinatorRectUtils.rectThreadLocal;
        RectF obj2;
        if ((obj2 = (RectF)rectThreadLocal.get()) == null) {
            obj2 = new RectF();
            rectThreadLocal.set(obj2);
        }
        obj2.set(rect);
        obj.mapRect(obj2);
        // Adding 0.5 before the cast rounds non-negative edges to nearest, so 10.6 becomes 11. For
        // negative edges the cast truncates toward zero.
        rect.set((int)(obj2.left + 0.5F), (int)(obj2.top + 0.5F), (int)(obj2.right + 0.5F), (int)(obj2.bottom + 0.5F));
    }
}

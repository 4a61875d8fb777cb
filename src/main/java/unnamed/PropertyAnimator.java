/*
 * Each method gets the view through a weak reference and, if the view is still reachable, passes
 * the call to view.animate(). Holding this object therefore never stops the view from being
 * collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** Drives one view's ViewPropertyAnimator; does nothing once the view is collected. */
public final class PropertyAnimator {
    public final WeakReference viewRef;

    public PropertyAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public void setListener(ProxyAnimatorListener listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            // This replaces any listener already set on the view's animator.
            view.animate().setListener(listener);
        }
    }
}

// Stand-in for AppCompat's ActionBarOverlayLayout: content under an action bar that can slide away.
// c0 is the action bar container (the first child), v0 its running slide animation, w0 the listener
// that forgets it when done, h() stops it.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public View c0;
    public ViewPropertyAnimator v0;
    public final Animator.AnimatorListener w0 = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            v0 = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            v0 = null;
        }
    };

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (c0 == null) c0 = child;
    }

    public void h() {
        if (v0 != null) v0.cancel();
    }
}

// Stand-in for AppCompat's ActionBarOverlayLayout: content under an action bar that can slide away.
// actionBarTop is the action bar container (the first child), currentActionBarTopAnimator its running
// slide animation, topAnimatorListener the listener that forgets it when done,
// haltActionBarHideOffsetAnimations() stops it.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public View actionBarTop;
    public ViewPropertyAnimator currentActionBarTopAnimator;
    public final Animator.AnimatorListener topAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            currentActionBarTopAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            currentActionBarTopAnimator = null;
        }
    };

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (actionBarTop == null) actionBarTop = child;
    }

    public void haltActionBarHideOffsetAnimations() {
        if (currentActionBarTopAnimator != null) currentActionBarTopAnimator.cancel();
    }
}

/*
 * One listener is shared across a set's animators. The started flag turns their many start
 * callbacks into one onPrepare, and endCount counts the ends until it reaches the animator count.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Reports the set's first start and, once every animator has ended, its end. */
public final class ProxyAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationSet set;
    public boolean started;
    public int endCount;

    public ProxyAnimatorListener(AnimationSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (started) {
            return;
        }
        started = true;
        if (set.listener != null) {
            set.listener.onPrepare();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Example: with three animators, the third end brings endCount to 3, reports onFinish and
        // resets both flags so the set can run again.
        if (++endCount == set.animators.size()) {
            if (set.listener != null) {
                set.listener.onFinish();
            }
            endCount = 0;
            started = false;
            set.started = false;
        }
    }
}

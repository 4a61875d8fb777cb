package unnamed;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.widget.FrameLayout;

/** A transition, run by the platform's android.transition.Transition it wraps. */
public class pt0 implements Cloneable {
    public Transition platform;

    public pt0(Transition platform) {
        this.platform = platform;
    }

    @Override
    public pt0 clone() {
        try {
            pt0 copy = (pt0) super.clone();
            copy.platform = platform.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Pauses this transition on the root; the platform pauses running transitions itself. */
    public void w(FrameLayout sceneRoot) {
    }

    /** Captures the start values now (end values are taken on the next frame), or nothing for end. */
    public void h(FrameLayout sceneRoot, boolean start) {
        if (start) {
            TransitionManager.beginDelayedTransition(sceneRoot, platform);
        }
    }
}

package unnamed;

import android.transition.TransitionManager;
import android.widget.FrameLayout;

/** AndroidX's Transition, run by the platform's android.transition.Transition it wraps. */
public class Transition implements Cloneable {
    public android.transition.Transition platform;

    public Transition(android.transition.Transition platform) {
        this.platform = platform;
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.platform = platform.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Pauses this transition on the root; the platform pauses running transitions itself. */
    public void pause(FrameLayout sceneRoot) {
    }

    /** Captures the start values now (end values are taken on the next frame), or nothing for end. */
    public void captureValues(FrameLayout sceneRoot, boolean start) {
        if (start) {
            TransitionManager.beginDelayedTransition(sceneRoot, platform);
        }
    }
}

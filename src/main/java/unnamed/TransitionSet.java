/*
 * Keeps the Transition wrappers in mTransitions and their platform objects in the platform
 * TransitionSet, adding to both in one call so the two stay in the same order.
 */
package unnamed;

import java.util.ArrayList;

/** AndroidX's TransitionSet: transitions played one after another unless mPlayTogether is set. */
public class TransitionSet extends Transition {
    public static final int ORDERING_TOGETHER = android.transition.TransitionSet.ORDERING_TOGETHER;
    public static final int ORDERING_SEQUENTIAL = android.transition.TransitionSet.ORDERING_SEQUENTIAL;

    public ArrayList mTransitions = new ArrayList();
    public boolean mPlayTogether = true;
    public boolean mStarted;
    public int mChangeFlags;

    public TransitionSet() {
        super(new android.transition.TransitionSet());
    }

    public void addTransition(Transition transition) {
        // Ordering is re-set on every add from the current mPlayTogether, so changing that flag
        // affects the whole platform set from the next add on.
        mTransitions.add(transition);
        ((android.transition.TransitionSet) platform).setOrdering(mPlayTogether ? ORDERING_TOGETHER : ORDERING_SEQUENTIAL)
                .addTransition(transition.platform);
    }
}

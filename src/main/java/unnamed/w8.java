package unnamed;

import android.transition.TransitionSet;

import java.util.ArrayList;

/** A set of transitions (w0), played one after another unless x0 (play together) is set. */
public class w8 extends pt0 {
    public ArrayList w0 = new ArrayList();
    public boolean x0 = true;
    public boolean z0;
    public int A0;

    public w8() {
        super(new TransitionSet());
    }

    public void I(pt0 transition) {
        w0.add(transition);
        ((TransitionSet) platform).setOrdering(x0 ? TransitionSet.ORDERING_TOGETHER : TransitionSet.ORDERING_SEQUENTIAL)
                .addTransition(transition.platform);
    }
}

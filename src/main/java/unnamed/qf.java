package unnamed;

import android.transition.ChangeBounds;

/** Animates changes of view bounds. */
public class qf extends pt0 {
    public qf() {
        super(new ChangeBounds());
    }
}

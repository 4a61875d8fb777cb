package unnamed;

import android.transition.Fade;

/** Fades views in (mode 1) or out (mode 2). */
public class vu extends pt0 {
    public vu(int mode) {
        super(new Fade(mode));
    }
}

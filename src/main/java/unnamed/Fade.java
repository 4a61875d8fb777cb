package unnamed;

/** AndroidX's Fade: fades views in (mode IN) or out (mode OUT). */
public class Fade extends Transition {
    public static final int IN = android.transition.Fade.IN;
    public static final int OUT = android.transition.Fade.OUT;

    public Fade(int mode) {
        super(new android.transition.Fade(mode));
    }
}

package unnamed;

/** AndroidX's ChangeBounds: animates changes of view bounds. */
public class ChangeBounds extends Transition {
    public ChangeBounds() {
        super(new android.transition.ChangeBounds());
    }
}

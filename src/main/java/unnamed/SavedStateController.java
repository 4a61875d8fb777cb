package unnamed;

/** Owns an activity's saved-state registry. */
public final class SavedStateController {
    public final VisibilityTracker registry = new VisibilityTracker();
}

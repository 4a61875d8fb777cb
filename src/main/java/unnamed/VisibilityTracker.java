package unnamed;

/** The saved-state registry; started is true between its owner's ON_START and ON_STOP. */
public class VisibilityTracker extends SavedStateStore {
    public boolean started;
}

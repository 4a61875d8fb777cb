package unnamed;

/** Tracks whether an activity's fragment state has been saved since the last change. */
public final class FragmentController {
    public boolean stateSaved;

    /** Called on each change after which saved fragment state is no longer current. */
    public void noteStateNotSaved() {
        stateSaved = false;
    }
}

package unnamed;

import galrotor.live.ui.StudioActivity;

/** The studio screen as the overlay editor's callback: edits are saved through owner. */
public final class StudioEditorCallback implements EditorCallback {
    public final StudioActivity owner;

    public StudioEditorCallback(StudioActivity owner) {
        this.owner = owner;
    }
}

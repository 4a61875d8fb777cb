package unnamed;

import galrotor.live.ui.StudioActivity;

/** What StudioActivity.showSheet opens; kind 10 = the overlay layout editor (toggled). */
public final class SheetAction {
    public final int kind;

    public SheetAction(int kind) {
        this.kind = kind;
    }

    public void run(StudioActivity activity) {
        activity.openPicker(!activity.isEditing());
    }
}

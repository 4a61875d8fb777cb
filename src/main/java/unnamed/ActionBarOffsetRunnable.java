package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOffsetRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int mode;

    public ActionBarOffsetRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        // Mode 0 animates c0's translationY back to 0. Any other mode moves it up by its full
        // height. In both modes h() runs first, and the new animation is stored in v0 with
        // listener w0.
        switch (i) {
            case 0:
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.v0 = actionBarOverlayLayout.c0.animate().translationY(0.0f).setListener(actionBarOverlayLayout.w0);
                return;
            default:
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.v0 = actionBarOverlayLayout.c0.animate().translationY(-actionBarOverlayLayout.c0.getHeight()).setListener(actionBarOverlayLayout.w0);
                return;
        }
    }
}

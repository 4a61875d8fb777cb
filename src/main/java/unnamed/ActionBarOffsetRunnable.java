package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOffsetRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int mode;

    public ActionBarOffsetRunnable(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        final ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        // Mode 0 animates actionBarTop's translationY back to 0. Any other mode moves it up by its full
        // height. In both modes haltActionBarHideOffsetAnimations() runs first, and the new animation is
        // stored in currentActionBarTopAnimator with listener topAnimatorListener.
        switch (this.mode) {
            case 0:
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                actionBarOverlayLayout.currentActionBarTopAnimator = actionBarOverlayLayout.actionBarTop.animate().translationY(0.0f).setListener(actionBarOverlayLayout.topAnimatorListener);
                return;
            default:
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                actionBarOverlayLayout.currentActionBarTopAnimator = actionBarOverlayLayout.actionBarTop.animate().translationY(-actionBarOverlayLayout.actionBarTop.getHeight()).setListener(actionBarOverlayLayout.topAnimatorListener);
                return;
        }
    }
}

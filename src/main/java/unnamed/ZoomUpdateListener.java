package unnamed;

import android.animation.ValueAnimator;

import galrotor.live.ui.StudioActivity;

/** Zoom animation step: applies the animated zoom and refreshes the zoom label. */
public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StudioActivity activity;

    public ZoomUpdateListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BroadcastManager.setZoom((Float) animation.getAnimatedValue());
        activity.refreshControls();
    }
}

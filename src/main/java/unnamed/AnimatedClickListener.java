package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import galrotor.live.ui.StudioActivity;

public final class AnimatedClickListener implements View.OnClickListener {

    public final StudioActivity activity;
    public final float targetValue;

    public AnimatedClickListener(final StudioActivity activity, final float targetValue) {
        this.activity = activity;
        this.targetValue = targetValue;
    }

    @Override
    public final void onClick(final View view) {
        // Cancels any zoom animation still running, so two animators never drive the zoom at once.
        if (this.activity.animator != null) {
            this.activity.animator.cancel();
        }
        final float zoom = BroadcastManager.getZoom();
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { zoom, this.targetValue });
        ofFloat.setDuration(250L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        // Each update goes through ZoomUpdateListener with the activity, starting from the current zoom, so a
        // click during a running animation continues from wherever it stopped.
        ofFloat.addUpdateListener(new ZoomUpdateListener(this.activity));
        ofFloat.start();
        // Kept so the next click can cancel this 250 ms animation.
        this.activity.animator = ofFloat;
    }
}

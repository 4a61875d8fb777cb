package unnamed;

import android.animation.ValueAnimator;

import galrotor.live.ui.StudioActivity;

/** Zoom animation step (kind 2): applies the animated zoom and refreshes the zoom label. */
public final class x9 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final StudioActivity activity;

    public x9(int kind, StudioActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BroadcastManager.setZoom((Float) animation.getAnimatedValue());
        activity.refreshControls();
    }
}

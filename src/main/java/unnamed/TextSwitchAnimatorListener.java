/*
 * Listens to the animation that switches a caption from startView to endView for a
 * CaptionController. At start, endView is made visible but fully transparent. At the end,
 * targetState is written into the controller, its captionAnimator is cleared, startView is hidden
 * and endView is set back to rest. Either view may be null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final TextView endView;
    public final CaptionController owner;
    public final TextView startView;
    public final int hideMode;
    public final int targetState;

    public TextSwitchAnimatorListener(CaptionController controller, int targetState, TextView textView, int hideMode, TextView textView2) {
        this.owner = controller;
        this.targetState = targetState;
        this.startView = textView;
        this.hideMode = hideMode;
        this.endView = textView2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CaptionController controller = this.owner;
        // The state is changed only when the animation ends, and clearing captionAnimator shows
        // that no caption animation is running.
        controller.captionState = this.targetState;
        controller.captionAnimator = null;
        TextView textView = this.startView;
        if (textView != null) {
            // INVISIBLE, so the view keeps its layout space.
            textView.setVisibility(View.INVISIBLE);
            // With hideMode 1, hiding startView also clears the text of the controller's
            // messageView.
            if (this.hideMode == 1) {
                TextView textView2 = controller.messageView;
                if (textView2 != null) {
                    textView2.setText(null);
                }
            }
        }
        TextView textView3 = this.endView;
        if (textView3 != null) {
            // Puts translation and alpha back to their resting values, wherever the animation
            // stopped.
            textView3.setTranslationY(0.0f);
            textView3.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Alpha starts at 0 so the view does not flash at full opacity.
        TextView textView = this.endView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setAlpha(0.0f);
        }
    }
}

/*
 * Finishes a hide step on an AppActionBar when onEnd is called, and the mode given to the
 * constructor picks the work. Mode 0 resets content and container translations, hides the
 * container, clears the current animation, fires and drops any deferred destroy callback, and
 * re-requests insets on the overlay. Any other mode only clears the animation and requests a new
 * layout of the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionModeHideListener extends Bytes {

    public final int mode;
    public final AppActionBar target;

    public ActionModeHideListener(AppActionBar target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onEnd() {
        AppActionBar target = this.target;
        switch (this.mode) {
            case 0:
                boolean shouldAnimate = target.animateContent;

                // Translations are reset only when content animation is on and a content view
                // exists; the container reset sits inside the same check.
                if (shouldAnimate) {
                    View contentView = target.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        target.container.setTranslationY(0.0f);
                    }
                }

                target.container.setVisibility(View.GONE);
                target.container.setTransitioning(false);
                target.currentAnimation = null;

                // The callback runs before the fields are cleared so it still receives the stored
                // mode; clearing both means a later onEnd won't fire it twice.
                CompositeCallback actionMode = target.deferredCallback;
                if (actionMode != null) {
                    actionMode.onDestroyActionMode(target.deferredMode);
                    target.deferredMode = null;
                    target.deferredCallback = null;
                }

                ActionBarOverlayLayout overlay = target.overlayLayout;
                if (overlay != null) {
                    ViewCompatInsets.requestApplyInsets(overlay);
                }
                break;
            default:
                // mode lain melakukan nullify animator dan request layout
                target.currentAnimation = null;
                target.container.requestLayout();
                break;
        }
    }
}

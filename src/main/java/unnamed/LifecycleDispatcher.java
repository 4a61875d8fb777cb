/*
 * Dispatches lifecycle events by kind, casting target to match. Kind 0 cancels pending input
 * events on a BaseActivity's decor view at ON_STOP. Kind 1 cleans up a BaseActivity at ON_DESTROY.
 * Any other kind copies ON_START and ON_STOP into a VisibilityTracker's started flag.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;
import android.view.Window;

public final class LifecycleDispatcher implements LifecycleEventObserver {

    public final Object target;
    public final int kind;

    public LifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0 -> {
                BaseActivity baseActivity = (BaseActivity) this.target;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = baseActivity.getWindow();
                    // peekDecorView returns null rather than creating the decor view when none
                    // exists yet.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                    }
                }
            }
            case 1 -> {
                BaseActivity baseActivity = (BaseActivity) this.target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    baseActivity.contextHelper.context = null;
                    // During a configuration change the ViewModelStore is kept for the recreated
                    // activity; otherwise it is cleared.
                    if (!baseActivity.isChangingConfigurations()) {
                        baseActivity.getViewModelStore().clear();
                    }
                    DrawCallbacks callbacks = baseActivity.drawCallbacks;
                    // drawCallbacks is removed both as a posted runnable and as a draw listener.
                    callbacks.activity.getWindow().getDecorView().removeCallbacks(callbacks);
                    callbacks.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callbacks);
                }
            }
            default -> {
                VisibilityTracker tracker = (VisibilityTracker) this.target;
                // Other events leave started unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
            }
        }
    }
}

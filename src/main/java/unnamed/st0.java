package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Waits for the scene root's next draw: then transition W counts as running on root X until it
 * ends, and X is no longer pending. A root detached first is just no longer pending.
 */
public final class st0 implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public pt0 W;
    public FrameLayout X;

    private void detach() {
        X.getViewTreeObserver().removeOnPreDrawListener(this);
        X.removeOnAttachStateChangeListener(this);
        SceneTransitioner.pendingTransitionSceneRoots.remove(X);
    }

    @Override
    public boolean onPreDraw() {
        detach();
        f8 running = SceneTransitioner.getRunningTransitions();
        ArrayList list = (ArrayList) running.get(X);
        if (list == null) {
            list = new ArrayList();
            running.put(X, list);
        }
        final ArrayList transitions = list;
        final pt0 transition = W;
        transitions.add(transition);
        transition.platform.addListener(new android.transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition t) {
                transitions.remove(transition);
            }
        });
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        detach();
    }
}

package unnamed;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * AndroidX TransitionManager's MultiListener. Waits for the scene root's next draw: then
 * mTransition counts as running on mSceneRoot until it ends, and the root is no longer pending.
 * A root detached first is just no longer pending.
 */
public final class MultiListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition mTransition;
    public FrameLayout mSceneRoot;

    private void detach() {
        mSceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        mSceneRoot.removeOnAttachStateChangeListener(this);
        SceneTransitioner.pendingTransitionSceneRoots.remove(mSceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        detach();
        ArrayMap running = SceneTransitioner.getRunningTransitions();
        ArrayList list = (ArrayList) running.get(mSceneRoot);
        if (list == null) {
            list = new ArrayList();
            running.put(mSceneRoot, list);
        }
        final ArrayList transitions = list;
        final Transition transition = mTransition;
        transitions.add(transition);
        transition.platform.addListener(new android.transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(android.transition.Transition t) {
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

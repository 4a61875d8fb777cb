/*
 * Starts a delayed transition on a FrameLayout scene root, falling back to a shared default set of
 * fade-out, change-bounds and fade-in. beginTransition records the root as pending, clones the
 * transition and pauses any transitions already running there, using the per-thread map. It then
 * captures the start values and registers a MultiListener for the attach-state and pre-draw
 * callbacks. getRunningTransitions creates that per-thread map lazily and holds it weakly, so a
 * collected map is replaced by a fresh one.
 */
package unnamed;

import android.util.ArrayMap;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import galrotor.live.R;

public abstract class SceneTransitioner {
    public static final TransitionSet sDefaultTransition;
    public static final ThreadLocal threadTransitions;
    public static final ArrayList pendingTransitionSceneRoots;

    static {
        sDefaultTransition = new TransitionSet();
        sDefaultTransition.mTransitions = new ArrayList<>();
        sDefaultTransition.mStarted = false;
        sDefaultTransition.mChangeFlags = 0;
        // With mPlayTogether false, the three children run one after another in the order they are
        // added below.
        sDefaultTransition.mPlayTogether = false;
        sDefaultTransition.addTransition(new Fade(Fade.OUT));
        sDefaultTransition.addTransition(new ChangeBounds());
        sDefaultTransition.addTransition(new Fade(Fade.IN));
        threadTransitions = new ThreadLocal<>();
        pendingTransitionSceneRoots = new ArrayList<>();
    }
    
    public static void beginTransition(final FrameLayout frameLayout, Transition transition) {
        // Skips roots that are already pending and roots not yet laid out, so a root never gets a
        // second delayed transition queued and no values are captured before layout.
        if (!pendingTransitionSceneRoots.contains(frameLayout) && frameLayout.isLaidOut()) {
            pendingTransitionSceneRoots.add(frameLayout);
            if (transition == null) {
                transition = SceneTransitioner.sDefaultTransition;
            }
            // The clone captures values for this root, so neither the caller's instance nor the
            // shared default holds per-root state.
            final Transition transitionClone = transition.clone();
            final ArrayList list = (ArrayList) getRunningTransitions().get(frameLayout);
            if (list != null && list.size() > 0) {
                final int size = list.size();
                int index = 0;
                // Each transition already running on this root is paused on the root before
                // the clone's captureValues call.
                while (index < size) {
                    final Object running = list.get(index);
                    index++;
                    ((Transition) running).pause(frameLayout);
                }
            }
            transitionClone.captureValues(frameLayout, true);
            // With no current-scene tag, one MultiListener holding the clone listens for both attach-state
            // changes and pre-draw. Otherwise Scene.exit() runs.
            if (frameLayout.getTag(R.id.transition_current_scene) == null) {
                frameLayout.setTag(R.id.transition_current_scene, null);
                final MultiListener listener = new MultiListener();
                listener.mTransition = transitionClone;
                listener.mSceneRoot = frameLayout;
                frameLayout.addOnAttachStateChangeListener(listener);
                frameLayout.getViewTreeObserver().addOnPreDrawListener(listener);
            }
            else {
                Scene.exit();
            }
        }
    }
    
    public static ArrayMap getRunningTransitions() {
        final WeakReference<ArrayMap> weakReference = (WeakReference<ArrayMap>)threadTransitions.get();
        if (weakReference != null) {
            final ArrayMap transitions = weakReference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // The map is created empty and stored behind a new WeakReference, replacing a reference
        // whose map was collected.
        final ArrayMap created = new ArrayMap(0);
        threadTransitions.set(new WeakReference<>(created));
        return created;
    }
}

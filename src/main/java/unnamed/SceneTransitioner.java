package unnamed;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import galrotor.live.R;

public abstract class SceneTransitioner {
    public static final w8 sDefaultTransition;
    public static final ThreadLocal threadTransitions;
    public static final ArrayList pendingTransitionSceneRoots;

    static {
        final w8 defaultTransition = new w8();
        defaultTransition.w0 = new ArrayList<>();
        defaultTransition.z0 = false;
        defaultTransition.A0 = 0;
        defaultTransition.x0 = false;
        defaultTransition.I(new vu(2));
        defaultTransition.I(new qf());
        defaultTransition.I(new vu(1));
        sDefaultTransition = defaultTransition;
        threadTransitions = new ThreadLocal<>();
        pendingTransitionSceneRoots = new ArrayList<>();
    }
    
    public static void beginTransition(final FrameLayout frameLayout, pt0 transition) {
        final ArrayList pendingTransitionSceneRoots = SceneTransitioner.pendingTransitionSceneRoots;
        // A root that is already pending, or not yet laid out, is skipped. At most one transition
        // starts per root until it leaves the pending list.
        if (!pendingTransitionSceneRoots.contains(frameLayout) && frameLayout.isLaidOut()) {
            pendingTransitionSceneRoots.add(frameLayout);
            if (transition == null) {
                transition = SceneTransitioner.sDefaultTransition;
            }
            // Each call works on its own clone of the chosen transition, or of the shared default
            // when none is given.
            final pt0 transitionClone = transition.clone();
            final ArrayList list = (ArrayList) getRunningTransitions().get(frameLayout);
            if (list != null && list.size() > 0) {
                final int size = list.size();
                int index = 0;
                // Each transition already running on this root is given the root through w before
                // the clone's h call.
                while (index < size) {
                    final Object running = list.get(index);
                    index++;
                    ((pt0) running).w(frameLayout);
                }
            }
            transitionClone.h(frameLayout, true);
            // With no current-scene tag, one st0 holding the clone listens for both attach-state
            // changes and pre-draw. Otherwise nt0.d() runs.
            if (frameLayout.getTag(R.id.transition_current_scene) == null) {
                frameLayout.setTag(R.id.transition_current_scene, null);
                final st0 listener = new st0();
                listener.W = transitionClone;
                listener.X = frameLayout;
                frameLayout.addOnAttachStateChangeListener(listener);
                frameLayout.getViewTreeObserver().addOnPreDrawListener(listener);
            }
            else {
                nt0.d();
            }
        }
    }
    
    /**
     * The per-thread map is held only weakly. Once collected it is recreated empty, so running
     * entries can vanish between calls.
     */
    public static f8 getRunningTransitions() {
        final ThreadLocal threadTransitions = SceneTransitioner.threadTransitions;
        final WeakReference<f8> weakReference = (WeakReference<f8>)threadTransitions.get();
        if (weakReference != null) {
            final f8 transitions = weakReference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        final f8 created = new f8(0);
        threadTransitions.set(new WeakReference<>(created));
        return created;
    }
}

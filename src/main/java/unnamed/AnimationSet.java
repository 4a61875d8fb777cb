/*
 * Groups view property animators so they start and cancel as one, pushing a shared start delay,
 * interpolator and proxy listener onto each before starting its view's animation. The started flag
 * turns start into a no-op until cancel clears it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationSet {
	public Interpolator interpolator;
	public Callbacks listener;
	public final ArrayList animators = new ArrayList();
	public final ProxyAnimatorListener animatorListener = new ProxyAnimatorListener(this);
	/**
	 * -1 means there is no shared delay: start applies only values of 0 or more, so otherwise each
	 * animator keeps its own delay.
	 */
	public long startDelay = -1;
	public boolean started;

	public final void cancel() {
		if (started) {
			Iterator it = animators.iterator();
			while (it.hasNext()) {
				PropertyAnimator animator = (PropertyAnimator) it.next();
				animator.cancel();
			}
			started = false;
		}
	}

	public final void start() {
		if (started) {
			return;
		}
		Iterator it = animators.iterator();
		while (it.hasNext()) {
			PropertyAnimator animator = (PropertyAnimator) it.next();
			long j = startDelay;
			if (j >= 0) {
				animator.setStartDelay(j);
			}
			Interpolator interpolator = this.interpolator;
			if (interpolator != null) {
				View view = (View) animator.viewRef.get();
				if (view != null) {
					view.animate().setInterpolator(interpolator);
				}
			}
			if (listener != null) {
				animator.setListener(animatorListener);
			}
			// A cleared view reference skips this animator without ending the loop.
			View view = (View) animator.viewRef.get();
			if (view != null) {
				view.animate().start();
			}
		}
		started = true;
	}
}

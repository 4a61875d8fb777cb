package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole process, from the counts of started and resumed activities. Pause
 * and stop are sent 700 ms after the last activity pauses, so a configuration change sends none.
 */
public final class ProcessLifecycle implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final ProcessLifecycle reporter = this;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pauseRunnable = this::dispatchPauseAndStop;
    public int startedCount;
    public int resumedCount;
    public boolean isPendingStop = true;
    public boolean isStopped = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onPostResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (isPendingStop) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                isPendingStop = false;
            } else {
                handler.removeCallbacks(pauseRunnable);
            }
        }
    }

    void dispatchPauseAndStop() {
        if (resumedCount == 0) {
            isPendingStop = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (startedCount == 0 && isPendingStop) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            isStopped = true;
        }
    }
}

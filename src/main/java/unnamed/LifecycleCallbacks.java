/*
 * Feeds activity lifecycle callbacks into a shared ProcessLifecycle, keeping its counts of started
 * and resumed activities and raising ON_START and ON_STOP on its registry. Starts are counted by a
 * per-activity callback registered in onActivityPreCreated, while stops and pauses come from this
 * object's own callbacks. The pause that ends the last resumed activity schedules the owner's
 * pauseRunnable. isStopped is set when ON_STOP is sent and cleared when ON_START is sent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks extends ActivityCallbacksAdapter {
    final ProcessLifecycle owner;

    public LifecycleCallbacks(ProcessLifecycle owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below Android 10, the report fragment found by tag gets the owner's reporter as its
        // listener. getClass() throws NullPointerException if the activity has no such fragment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            findFragmentByTag.getClass();
            ((ReportFragment) findFragmentByTag).processListener = this.owner.reporter;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycle processLifecycle = this.owner;
        int i = processLifecycle.resumedCount - 1;
        processLifecycle.resumedCount = i;
        // Only the pause that drops resumedCount to zero schedules pauseRunnable, on the owner's
        // handler with a 700 ms delay.
        if (i == 0) {
            Handler handler = processLifecycle.handler;
            handler.getClass();
            handler.postDelayed(processLifecycle.pauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // The platform calls onActivityPreCreated only on Android 10 and later, so there
        // activities get this registered callback in place of the report fragment.
        ActivityRegistration.register(activity, new ActivityCallbacksAdapter() {
            @Override
            public void onActivityPostResumed(Activity activity) {
                activity.getClass();
                LifecycleCallbacks.this.owner.onPostResumed();
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                activity.getClass();
                ProcessLifecycle processLifecycle = LifecycleCallbacks.this.owner;
                int i = processLifecycle.startedCount + 1;
                processLifecycle.startedCount = i;
                // Only the step from 0 to 1, and only after a stop was sent, dispatches ON_START.
                // A second started activity raises the count to 2 and sends nothing.
                if (i == 1 && processLifecycle.isStopped) {
                    processLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    processLifecycle.isStopped = false;
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycle processLifecycle = this.owner;
        int i = processLifecycle.startedCount - 1;
        processLifecycle.startedCount = i;
        // ON_STOP needs both conditions: the last started activity has stopped, and
        // owner.isPendingStop is set.
        if (i == 0 && processLifecycle.isPendingStop) {
            processLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            processLifecycle.isStopped = true;
        }
    }
}

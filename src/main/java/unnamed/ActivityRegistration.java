package unnamed;

import android.app.Activity;

public final class ActivityRegistration {
    /** Registers callbacks for this one activity's lifecycle. */
    public static void register(Activity activity, ActivityCallbacksAdapter callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}

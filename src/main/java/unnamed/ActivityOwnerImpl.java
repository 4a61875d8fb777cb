/*
 * Presents a BaseActivity as lifecycle, view-model-store and saved-state owner by forwarding each
 * getter to that activity, so all three report the activity's own state. It also creates its own
 * Handler and DropdownController; host and owner hold the same activity.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import android.os.Handler;

public final class ActivityOwnerImpl implements ViewModelStorageOwner, LifecycleOwner, SavedStateOwner {
    public final BaseActivity host;
    public final DropdownController registry;
    public final BaseActivity owner;
    public final Handler handler;

    public ActivityOwnerImpl(BaseActivity activity) {
        this.host = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on a thread that has one.
        this.handler = new Handler();
        this.registry = new DropdownController();
        this.owner = activity;
    }

    @Override
    public final SavedStateStore getSavedStateRegistry() {
        // The cast fails with ClassCastException if the controller's registry is not a
        // SavedStateStore.
        return (SavedStateStore) host.savedStateController.registry;
    }

    @Override
    public final ViewModelStorage getViewModelStore() {
        return host.getViewModelStore();
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return host.lifecycleRegistry;
    }
}

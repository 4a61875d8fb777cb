package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The app's activity base (SettingsActivity, SourcesActivity, StudioActivity). */
public class BaseActivity extends Activity implements LifecycleOwner {
    // Activity-host parts (lifecycle, saved state, view models, fragments) used by the
    // lifecycle observers and activity callbacks.
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final SavedStateController savedStateController = new SavedStateController();
    public final ContextHelper contextHelper = new ContextHelper();
    public final DrawCallbacks drawCallbacks = new DrawCallbacks(this);
    public final FragmentController fragments = new FragmentController();
    private final ViewModelStorage viewModelStore = new ViewModelStorage();

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStorage getViewModelStore() {
        return viewModelStore;
    }
}

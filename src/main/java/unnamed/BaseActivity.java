package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/** The app's activity base (SettingsActivity, SourcesActivity, StudioActivity). */
public class BaseActivity extends Activity implements LifecycleOwner {
    // Activity-host parts (lifecycle, saved state, view models, fragments) used by the
    // lifecycle observers and activity callbacks.
    public final androidx.lifecycle.a lifecycleRegistry = new androidx.lifecycle.a(this);
    public final SavedStateController savedStateController = new SavedStateController();
    public final ContextHelper contextHelper = new ContextHelper();
    public final DrawCallbacks drawCallbacks = new DrawCallbacks(this);
    public final FragmentController fragments = new FragmentController();
    private final ViewModelStorage viewModelStore = new ViewModelStorage();

    @Override
    public androidx.lifecycle.a getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStorage getViewModelStore() {
        return viewModelStore;
    }
}

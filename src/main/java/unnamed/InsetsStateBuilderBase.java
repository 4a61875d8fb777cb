package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Builds window insets on the platform builder, starting empty or from given insets. */
public class InsetsStateBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsStateBuilderBase() {
        builder = new WindowInsets.Builder();
    }

    public InsetsStateBuilderBase(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }
}

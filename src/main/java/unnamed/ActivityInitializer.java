/*
 * Sets the window up to lay out content behind the system bars. On API 30 and above it uses
 * setDecorFitsSystemWindows(false), and below that it uses the legacy layout flags. Both bars are
 * made transparent, and on API 29 and above the bar contrast settings are adjusted through
 * ApiCompat.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/** Edge-to-edge: content is laid out behind transparent system bars; call before super.onCreate. */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            View decor = window.getDecorView();
            // OR-ed into the current flags, so flags set elsewhere are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // These contrast settings are only available from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.disableStatusBarContrast(window);
            ApiCompat.enableNavigationBarContrast(window);
        }
    }
}

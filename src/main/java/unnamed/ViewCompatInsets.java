/*
 * Static pass-through that asks the view to have window insets dispatched again.
 */
package unnamed;

import android.view.View;

public final class ViewCompatInsets {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}

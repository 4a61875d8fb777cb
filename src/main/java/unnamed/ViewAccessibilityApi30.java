/*
 * Static pass-throughs to View's state-description getter and setter, methods that exist only from
 * API level 30.
 */
package unnamed;

import android.view.View;

public final class ViewAccessibilityApi30 {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }
}

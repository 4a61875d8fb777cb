/*
 * Static pass-throughs to the View accessibility getters and setters for screen-reader focus, pane
 * title and heading, which the platform added in API level 28, so they fail on older platforms
 * where those methods do not exist.
 */
package unnamed;

import android.view.View;

public final class ViewAccessibilityApi28 {
    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static Boolean isHeading(View view) {
        return view.isAccessibilityHeading();
    }

    /**
     * The Boolean is unboxed for the platform call, so a null argument throws
     * NullPointerException.
     */
    public static void setScreenReaderFocusable(View view, Boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    /**
     * Unboxed like setScreenReaderFocusable, so null also throws here.
     */
    public static void setHeading(View view, Boolean heading) {
        view.setAccessibilityHeading(heading);
    }
}

/*
 * Static wrappers around single Android platform calls with fixed arguments: an accessibility
 * timeout lookup, status and navigation bar contrast switches, attribute recording for a
 * CoordinatorLayout, and starting a foreground service with camera and microphone types. No state
 * is kept, and the methods do not call one another.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import galrotor.live.R;
import galrotor.live.broadcast.BroadcastService;

public abstract class ApiCompat {
    /**
     * The platform returns the user's accessibility timeout preference for content that has both
     * text and interactive controls, or the given default when no preference is set.
     */
    public static final int getAccessibilityTimeout(AccessibilityManager manager) {
        // Default of 10000 ms.
        return manager.getRecommendedTimeoutMillis(10000, AccessibilityManager.FLAG_CONTENT_TEXT | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }

    public static final void doNothing() {
    }

    public static final void disableStatusBarContrast(Window window) {
        // With enforcement off, the system adds no contrast scrim behind the status bar;
        // enableNavigationBarContrast turns the same setting on for the navigation bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static final void saveCoordinatorStyleable(CoordinatorLayout owner, Context context, int[] attrs,
                                                      AttributeSet attributeSet, TypedArray typedArray) {
        // Differs from saveCoordinatorLayoutAttrs only in where the default style comes from:
        // style attribute 0 and the fixed Widget_Support_CoordinatorLayout style resource.
        owner.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0,
                R.style.Widget_Support_CoordinatorLayout);
    }

    public static final void startForegroundCompat(BroadcastService service, Notification notification) {
        // Notification id 1; reusing the same id updates one notification.
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }

    public static final void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static final void saveCoordinatorLayoutAttrs(CoordinatorLayout owner, Context context, int[] attrs,
                                                        AttributeSet attributeSet, TypedArray typedArray) {
        // Takes the default style from the theme's coordinatorLayoutStyle attribute, with no fixed
        // style resource.
        owner.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray,
                R.attr.coordinatorLayoutStyle, 0);
    }
}

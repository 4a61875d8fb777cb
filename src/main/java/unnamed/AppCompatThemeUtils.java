/*
 * Static helpers that turn theme attributes into colors and color state lists, and that log an
 * error when a view's theme lacks the AppCompat windowActionBar attribute. The state-set arrays
 * are fixed state queries. typedValueCache keeps one TypedValue per thread. singleIntBuffer is a
 * single shared one-element attribute array that resolveColor and resolveColorStateList overwrite
 * before each lookup. getDisabledThemeAttrColor builds on both resolvers: it prefers the disabled
 * entry of a stateful list, and otherwise fades the plain color by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class AppCompatThemeUtils {
    public static final ThreadLocal typedValueCache;
    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public static final int[] singleIntBuffer;
    
    static {
        typedValueCache = new ThreadLocal();
        // The negated id matches any state set in which enabled is absent, so this queries the
        // disabled appearance.
        DISABLED_STATE_SET = new int[] { -android.R.attr.state_enabled };
        FOCUSED_STATE_SET = new int[] { android.R.attr.state_focused };
        PRESSED_STATE_SET = new int[] { android.R.attr.state_pressed };
        CHECKED_STATE_SET = new int[] { android.R.attr.state_checked };
        EMPTY_STATE_SET = new int[0];
        singleIntBuffer = new int[1];
    }
    
    public static void checkAppCompatTheme(final View view, final Context context) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AppCompatStyleable.AppCompatTheme);
        try {
            // Only logs when windowActionBar has no value; it never throws, so a wrong theme shows up
            // only in the log.
            if (obtainStyledAttributes.hasValue(AppCompatStyleable.AppCompatTheme_windowActionBar)) {
                return;
            }
            final StringBuilder sb = new StringBuilder("View ");
            sb.append(view.getClass());
            sb.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            Log.e("ThemeUtils", sb.toString());
        }
        finally {
            // Recycling in finally hands the TypedArray back even on the early return above.
            obtainStyledAttributes.recycle();
        }
    }
    
    public static int getDisabledThemeAttrColor(final Context context, final int attr) {
        final ColorStateList resolveColorStateList = resolveColorStateList(context, attr);
        if (resolveColorStateList != null && resolveColorStateList.isStateful()) {
            // The list's default color is passed as the fallback for when no entry matches the
            // disabled state.
            return resolveColorStateList.getColorForState(DISABLED_STATE_SET, resolveColorStateList.getDefaultColor());
        }
        TypedValue value;
        if ((value = (TypedValue)typedValueCache.get()) == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Passing true resolves references, so getFloat reads the final alpha value rather than a
        // reference id.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        final float float1 = value.getFloat();
        final int color = resolveColor(context, attr);
        // Example: disabledAlpha 0.3 and an opaque color (alpha 255) give Math.round(76.5) = 77 as
        // the new alpha, and the RGB channels stay unchanged.
        return ColorUtils.setAlphaComponent(color, Math.round(float1 * Color.alpha(color)));
    }
    
    public static int resolveColor(final Context context, final int n) {
        // Writing the attribute into the shared buffer makes it index 0 of the returned
        // TypedArray.
        singleIntBuffer[0] = n;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, singleIntBuffer);
        try {
            // An attribute with no color yields 0, which is fully transparent black.
            return obtainStyledAttributes.getColor(0, 0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    public static ColorStateList resolveColorStateList(final Context context, final int n) {
        singleIntBuffer[0] = n;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, singleIntBuffer);
        try {
            // Tries the referenced resource through the context first. It falls back to the
            // TypedArray's own list when the id is 0 or that returns null.
            if (obtainStyledAttributes.hasValue(0)) {
                final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    final ColorStateList colorStateList = context.getColorStateList(resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/** ResourcesCompat.loadFont: the font resource, or null when it cannot be loaded. */
public final class FontCompat {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback,
                                    boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        try {
            return context.getResources().getFont(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

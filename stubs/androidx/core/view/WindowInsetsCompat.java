// Stand-in for androidx.core.view.WindowInsetsCompat over the framework's WindowInsets; getInsets
// takes the compat type mask (Type) and returns the union of those insets; getSystemWindowInset*
// give the system bars' top, left, right and bottom insets.
package androidx.core.view;

import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Calls the framework WindowInsets.Type directly, which exists only from API 30, while the
 * AndroidX class also serves older releases.
 */
public class WindowInsetsCompat {
    public static final class Type {
        public static int ime() { return 8; }
        public static int displayCutout() { return 128; }
        public static int systemBars() { return 1 | 2 | 4 | 512; }
    }

    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    private android.graphics.Insets system() {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }

    public int getSystemWindowInsetTop() { return system().top; }

    public int getSystemWindowInsetLeft() { return system().left; }

    public int getSystemWindowInsetRight() { return system().right; }

    public int getSystemWindowInsetBottom() { return system().bottom; }

    public Insets getInsets(int typeMask) {
        int types = 0;
        int[][] map = {
                {1, WindowInsets.Type.statusBars()}, {2, WindowInsets.Type.navigationBars()},
                {4, WindowInsets.Type.captionBar()}, {8, WindowInsets.Type.ime()},
                {16, WindowInsets.Type.systemGestures()}, {32, WindowInsets.Type.mandatorySystemGestures()},
                {64, WindowInsets.Type.tappableElement()}, {128, WindowInsets.Type.displayCutout()}};
        for (int[] m : map) if ((typeMask & m[0]) != 0) types |= m[1];
        if ((typeMask & 512) != 0 && Build.VERSION.SDK_INT >= 34) types |= WindowInsets.Type.systemOverlays();
        return Insets.toCompatInsets(insets.getInsets(types));
    }
}

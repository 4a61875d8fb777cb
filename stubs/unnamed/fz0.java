// Stand-in for AndroidX core's WindowInsetsCompat under the obfuscated name (fz0) that
// HeaderScrollingBehavior uses: a() top, b() left, c() right, d() bottom system-window inset.
package unnamed;

import android.view.WindowInsets;

public class fz0 {
    public final WindowInsets insets;

    public fz0(WindowInsets insets) {
        this.insets = insets;
    }

    private android.graphics.Insets system() {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }

    public int a() { return system().top; }

    public int b() { return system().left; }

    public int c() { return system().right; }

    public int d() { return system().bottom; }
}

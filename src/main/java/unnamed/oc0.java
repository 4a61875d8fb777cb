package unnamed;

/** The AppCompat theme attributes; AppCompatThemeUtils reads only index 117, windowActionBar. */
public final class oc0 {
    public static final int[] j = new int[118];

    static {
        j[117] = android.R.attr.windowActionBar;
    }
}

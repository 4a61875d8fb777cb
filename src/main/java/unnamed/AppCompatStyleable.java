package unnamed;

/** AppCompat's R.styleable: the AppCompatTheme attributes, of which only windowActionBar is read. */
public final class AppCompatStyleable {
    public static final int AppCompatTheme_windowActionBar = 117;
    public static final int[] AppCompatTheme = new int[118];

    static {
        AppCompatTheme[AppCompatTheme_windowActionBar] = android.R.attr.windowActionBar;
    }
}

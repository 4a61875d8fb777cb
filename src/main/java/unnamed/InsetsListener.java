package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import galrotor.live.ui.SettingsActivity;

/**
 * Settings screen insets, set on the bottom bar: the app bar takes the top and side insets, the
 * scroll area the sides, the bottom bar its own padding plus the side and bottom insets, and the
 * content a bottom padding for the part of the keyboard that reaches above the bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View appBar;
    public final PaddingSnapshot bottomPadding;
    public final SettingsActivity activity;
    public final View scroll;
    public final View content;

    public InsetsListener(View appBar, PaddingSnapshot bottomPadding, SettingsActivity activity, View scroll, View content) {
        this.appBar = appBar;
        this.bottomPadding = bottomPadding;
        this.activity = activity;
        this.scroll = scroll;
        this.content = content;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View bottomBar, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        appBar.setPadding(bars.left, bars.top, bars.right, appBar.getPaddingBottom());
        scroll.setPadding(bars.left, scroll.getPaddingTop(), bars.right, scroll.getPaddingBottom());
        bottomBar.setPadding(bottomPadding.left + bars.left, bottomBar.getPaddingTop(),
                bottomPadding.right + bars.right, bottomPadding.bottom + bars.bottom);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                Math.max(0, ime.bottom - bars.bottom));
        return windowInsets;
    }
}

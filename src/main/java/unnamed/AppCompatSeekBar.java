/*
 * SeekBar that also draws tick marks through AppCompatSeekBarHelper. The constructor checks the
 * theme and has the helper read attributes. Drawing and drawable-state callbacks are then
 * forwarded to the helper's tick mark drawable, which the helper keeps together with the view it
 * belongs to.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import galrotor.live.R;

public final class AppCompatSeekBar extends SeekBar {
    public final AppCompatSeekBarHelper helper;

    public AppCompatSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        AppCompatThemeUtils.checkAppCompatTheme(this, getContext());
        // The helper is built once super has returned and before loadFromAttributes, which reads
        // into the helper's stored view.
        helper = new AppCompatSeekBarHelper(this);
        helper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        AppCompatSeekBarHelper appCompatSeekBarHelper = helper;
        View view = appCompatSeekBarHelper.view;
        Drawable drawable = appCompatSeekBarHelper.tickMark;
        // The tick mark takes the bar's current drawable state; a null or stateless tick mark is
        // skipped, and a redraw happens only when setState reports a change.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = helper.tickMark;
        if (drawable != null) {
            // Lets the tick mark skip any state-change animation, as the bar's own drawables do.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the bar itself, so they sit on top of it.
        helper.drawTickMarks(canvas);
    }
}

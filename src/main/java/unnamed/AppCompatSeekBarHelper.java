/*
 * loadFromAttributes reads android:tickMark once, recycles the TypedArray and makes the seek bar
 * the drawable's callback. drawTickMarks then stamps that one drawable at every step from 0 to
 * max. The ticks are spaced evenly across the width inside the padding and centred vertically.
 * Nothing is drawn without a tick mark or with fewer than two steps.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Reads the seek bar's tick mark and draws it at every step of the track. */
public final class AppCompatSeekBarHelper {
    public final SeekBar view;
    public Drawable tickMark;

    public AppCompatSeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.tickMark}, defStyleAttr, 0);
        try {
            tickMark = a.getDrawable(0);
        } finally {
            a.recycle();
        }
        if (tickMark != null) {
            tickMark.setCallback(view);
        }
    }

    public void drawTickMarks(Canvas canvas) {
        int count = view.getMax();
        // With max 0 or 1 there are no steps in between, so nothing is drawn.
        if (tickMark == null || count <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A negative intrinsic size means the drawable has none, so it is drawn as a 2 by 2 box.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // For example, width 500, padding 10 and 10 and max 4 give a spacing of 120, so ticks fall
        // at 0, 120, 240, 360 and 480 past the left padding.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        // The loop runs count + 1 times, so both ends of the track get a tick.
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        // Undoes the translations so later drawing is unaffected.
        canvas.restoreToCount(saveCount);
    }
}

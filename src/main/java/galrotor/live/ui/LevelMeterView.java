/*
 * Draws a vertical rounded level bar with a held peak marker. Callers set target, from 0 to 1, and
 * silent. Each onDraw eases the drawn level toward target, lets the peak fall back, picks a color
 * from the level, and asks for another frame only while something is still moving.
 */
package galrotor.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import galrotor.live.R;

/**
 * Live input level meter. The drawn level is smoothed toward its target every
 * frame, and a peak hold drifts back down. It only redraws while it is actually
 * moving.
 */
public final class LevelMeterView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint peakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public final int signalColor;
    public final int warnColor;
    public final int liveColor;
    public final int faintColor;

    public float target;   // raw level 0..1
    public float level;    // smoothed level drawn this frame
    public float peak;     // held peak, decays slowly
    public boolean silent; // no signal — draw the bar faint and hide the peak

    public LevelMeterView(Context context) {
        this(context, null);
    }

    public LevelMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33F4F5F3);
        peakPaint.setColor(context.getColor(R.color.paper));
        signalColor = context.getColor(R.color.signal);
        warnColor = context.getColor(R.color.warn);
        liveColor = context.getColor(R.color.live);
        faintColor = context.getColor(R.color.faint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the width gives fully rounded ends on a narrow bar.
        float radius = w / 2f;

        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // Ease toward the target so the bar sweeps instead of jumping frame to frame.
        level += (target - level) * 0.35f;
        // Easing example: from level 0 with target 1, successive frames draw 0.35, 0.5775, 0.725.
        // The peak falls 0.012 per frame but never below the current level, so a peak at 1.0 over
        // a silent input takes about 80 frames to reach 0.04.
        peak = Math.max(level, peak - 0.012f);

        // Order matters: silent wins over everything, then above 0.95, then above 0.80.
        int color = silent ? faintColor
                : level > 0.95f ? liveColor  // about to clip
                : level > 0.80f ? warnColor
                : signalColor;
        levelPaint.setColor(color);

        // Level 1 fills the full height; 0.25 starts the bar three quarters of the way down.
        float levelTop = h * (1f - level);
        rect.set(0, levelTop, w, h);
        canvas.drawRoundRect(rect, radius, radius, levelPaint);

        // The peak marker is a cap 0.6 × width tall, hidden below 0.02 so a settled meter shows no
        // stray mark.
        if (!silent && peak > 0.02f) {
            float peakTop = h * (1f - peak);
            rect.set(0, peakTop, w, peakTop + w * 0.6f);
            canvas.drawRoundRect(rect, radius, radius, peakPaint);
        }

        // Keep animating only while there is still motion to show.
        if (Math.abs(target - level) > 0.005f || peak > level + 0.005f) {
            postInvalidateOnAnimation();
        }
    }
}

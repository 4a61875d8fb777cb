package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

import galrotor.live.R;
import galrotor.live.ui.SourcesActivity;

/**
 * Posted after the insets are applied (kind 3), once the add button has its size: pads the bottom
 * of the content so its last row scrolls clear of the button and the navigation bar.
 */
public final class PostedInsetsTask implements Runnable {
    public final SourcesActivity activity;
    public final View view;
    public final Insets insets;
    public final int kind;

    public PostedInsetsTask(SourcesActivity activity, View view, Insets insets, int kind) {
        this.activity = activity;
        this.view = view;
        this.insets = insets;
        this.kind = kind;
    }

    @Override
    public void run() {
        int fab = activity.findViewById(R.id.add).getHeight();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                fab + activity.dpToPx(32) + insets.bottom);
    }
}

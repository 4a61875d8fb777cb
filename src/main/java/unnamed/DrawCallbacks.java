package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

/** Callbacks an activity posts to its decor view and registers for its draws. */
public final class DrawCallbacks implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public DrawCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}

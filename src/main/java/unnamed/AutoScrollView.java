package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

/** A drop-down list that scrolls itself while a drag holds near its edge. */
public class AutoScrollView extends ListView {
    public Drawable backgroundDrawable;

    public AutoScrollView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}

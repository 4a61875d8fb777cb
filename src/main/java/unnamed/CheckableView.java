package unnamed;

import android.content.Context;
import android.widget.Switch;

/** A switch whose thumb position (0 off .. 1 on) can be animated. */
public class CheckableView extends Switch {
    public float thumbPosition;

    public CheckableView(Context context) {
        super(context);
    }

    public void setThumbPosition(float position) {
        thumbPosition = position;
        invalidate();
    }
}

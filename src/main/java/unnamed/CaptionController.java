package unnamed;

import android.animation.Animator;
import android.widget.TextView;

/** State of a text field's caption: which caption shows, the running swap and the message view. */
public class CaptionController {
    public int captionState;
    public Animator captionAnimator;
    public TextView messageView;
}

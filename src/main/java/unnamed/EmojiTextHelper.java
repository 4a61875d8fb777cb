package unnamed;

import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/** Emoji support of a TextView. No emoji font is bundled, so text and filters pass unchanged. */
public final class EmojiTextHelper {
    public final TextView view;
    public boolean enabled = true;

    public EmojiTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }
}

package unnamed;

import android.content.Context;
import android.widget.Spinner;

/** A spinner whose drop-down is its own DropdownPopup (held in emojiTextHelper). */
public class AutoCompleteView extends Spinner {
    public final DropdownPopup emojiTextHelper;

    public AutoCompleteView(Context context) {
        super(context);
        emojiTextHelper = new DropdownPopup(context, this);
    }

    public DropdownPopup getInternalPopup() {
        return emojiTextHelper;
    }
}

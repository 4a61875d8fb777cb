/*
 * Holds the mutable fields a dialog builder fills in, tied to the context fixed at construction.
 * Any text left unset stays null.
 */
package unnamed;

import android.content.Context;

/** What a DialogBuilder collects. */
public final class DialogParams {
    public final Context context;
    public CharSequence title, message, positiveButtonText, negativeButtonText;
    public android.content.DialogInterface.OnClickListener positiveListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}

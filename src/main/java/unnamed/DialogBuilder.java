/*
 * Collects dialog settings in a DialogParams and turns them into a platform AlertDialog on create.
 * Only the positive button can be set here. Title, message and negative text come from whatever
 * else writes the params.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** AlertDialog.Builder under the app's name: its params are public. */
public final class DialogBuilder {
    /**
     * Typed as Object, so each method casts it back to DialogParams.
     */
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        // The text is resolved from the resource id right away, through the params' context.
        p.positiveButtonText = p.context.getText(textId);
        p.positiveListener = listener;
        return this;
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        // The negative button gets a null listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(p.context).setTitle(p.title).setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveListener)
                .setNegativeButton(p.negativeButtonText, null).create();
    }
}

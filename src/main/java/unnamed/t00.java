package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Input sheet dismissed: stop following USB changes and tell the owner. */
public final class t00 implements DialogInterface.OnDismissListener {
    public final InputSourceSheet sheet;

    public t00(InputSourceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            ((Context) sheet.activity).unregisterReceiver((s5) sheet.populateCallback);
        } catch (IllegalArgumentException notRegistered) {
        }
        ((ErrorListener) sheet.owner).onError(null);
    }
}

/*
 * When the input sheet closes, this unregisters the sheet's USB change receiver from the sheet's
 * activity. It then calls the owner's onError with null so the owner refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Input sheet dismissed: stop following USB changes and tell the owner. */
public final class InputSheetDismissListener implements DialogInterface.OnDismissListener {
    public final InputSourceSheet sheet;

    public InputSheetDismissListener(InputSourceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is ignored so the owner is still notified.
        try {
            ((Context) sheet.activity).unregisterReceiver((UsbChangeReceiver) sheet.populateCallback);
        } catch (IllegalArgumentException notRegistered) {
        }
        ((ErrorListener) sheet.owner).onError(null);
    }
}

/*
 * Each time the input sheet is shown, registers the sheet's populate callback, cast to
 * UsbChangeReceiver, for USB attach and detach broadcasts, with the sheet's activity as the
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Build;

/** Input sheet shown: follow USB attach/detach so the list stays current. */
public final class InputSheetShowListener implements DialogInterface.OnShowListener {
    public final InputSourceSheet sheet;

    public InputSheetShowListener(InputSourceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        Context context = (Context) sheet.activity;
        // The flag argument exists only from API 33, so older releases take the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver((UsbChangeReceiver) sheet.populateCallback, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver((UsbChangeReceiver) sheet.populateCallback, filter);
        }
    }
}

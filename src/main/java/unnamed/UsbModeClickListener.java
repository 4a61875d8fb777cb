package unnamed;

import android.content.Context;
import android.view.View;

/** USB mode chip click: remember the mode for this input, reopen the camera with it and close the sheet. */
public final class UsbModeClickListener implements View.OnClickListener {
    public final UsbVideoConfig mode;
    public final InputSourceSheet sheet;

    public UsbModeClickListener(UsbVideoConfig mode, InputSourceSheet sheet) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        InputSource input = BroadcastManager.currentInput;
        if (!(input instanceof UsbInput)) return;
        ((Context) sheet.activity).getSharedPreferences("broadcaster", Context.MODE_PRIVATE).edit()
                .putString("usbMode:" + input.getKey(), mode.toString()).apply();
        BroadcastManager.INSTANCE.switchInput(input);
        ((SheetDialog) sheet.dialog).dismiss();
    }
}

/*
 * Runs one action for both a broadcast and a Kotlin no-argument function: onReceive and invoke
 * each reload the sheet's sources, and invoke returns Unit as Kotlin's Function0 requires.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Input sheet repopulation: run on USB attach/detach while the sheet shows. */
public final class UsbChangeReceiver extends BroadcastReceiver implements Function0<Object> {
    public final InputSourceSheet sheet;

    public UsbChangeReceiver(InputSourceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        sheet.reloadSources();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        invoke();
    }
}

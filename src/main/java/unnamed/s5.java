package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Input sheet repopulation (kind 1): run on USB attach/detach while the sheet shows. */
public final class s5 extends BroadcastReceiver implements Callback2 {
    public final int kind;
    public final InputSourceSheet sheet;

    public s5(int kind, InputSourceSheet sheet) {
        this.kind = kind;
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

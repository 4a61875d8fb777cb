package unnamed;

import android.view.View;

/** Input row click: switch to the input unless it is already current, then close the sheet. */
public final class InputRowClickListener implements View.OnClickListener {
    public final InputSourceSheet sheet;
    public final boolean selected;
    public final InputSource input;

    public InputRowClickListener(InputSourceSheet sheet, boolean selected, InputSource input) {
        this.sheet = sheet;
        this.selected = selected;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (!selected) {
            BroadcastManager.INSTANCE.switchInput(input);
        }
        ((SheetDialog) sheet.dialog).dismiss();
    }
}

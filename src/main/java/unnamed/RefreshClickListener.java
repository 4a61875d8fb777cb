package unnamed;

import android.view.View;

/** The input sheet's refresh click: lists the inputs again. */
public final class RefreshClickListener implements View.OnClickListener {
    public final InputSourceSheet sheet;

    public RefreshClickListener(InputSourceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.reloadSources();
    }
}

package unnamed;

import android.view.View;

/** Click handler; kind 2 = refresh the input sheet. */
public final class ah implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ah(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ((InputSourceSheet) target).reloadSources();
    }
}

package unnamed;

import android.content.Context;

/** BottomSheetDialog under its shrunk name; b0 is its behavior (I = setState, J = skipCollapsed). */
public final class ub extends SheetDialog {
    public Behavior b0;

    public ub(Context context) {
        super(context);
    }

    public final void i() {
        b0 = new Behavior();
    }

    public static final class Behavior {
        /** 3 = expanded, 4 = collapsed. */
        public int state = 4;
        public boolean J;

        public final void I(int state) {
            this.state = state;
        }
    }
}

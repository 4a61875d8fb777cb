package unnamed;

import galrotor.live.ui.StudioActivity;

/** Merged one-argument callback; kind picks the action: 10 = input sheet closed (refresh the studio controls). */
public final class ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onError(Object value) {
        switch (kind) {
            case 10:
                ((StudioActivity) target).refreshControls();
                break;
            case 11: // a browser source of the stream failed to load
                ((PreviewHandle) target).onFiltersChanged.invoke();
                break;
        }
    }
}

package unnamed;

/** Kind 1: half a second after a camera switch the camera is open, so listeners re-read it. */
public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            for (BroadcastListener l : ListExtensions.toList(BroadcastManager.listeners)) l.onInputChanged(null);
        }
    }
}

package unnamed;

/** Posted to the main thread; kind 18 = a USB camera opened in a mode: the listeners refresh. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (BroadcastManager.getUsbVideoSource() != target) return;
        for (BroadcastListener l : ListExtensions.toList(BroadcastManager.listeners)) {
            l.onInputChanged(null);
        }
    }
}

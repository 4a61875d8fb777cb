package unnamed;

/** Runnable with several jobs chosen by kind; target is the object the job works on. */
public final class RetryTask implements Runnable {
    public final int kind;
    public final Object target;

    public RetryTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((PingMonitor) target).ping();
                break;
            case 9: {
                // A browser source's page failed: load it again.
                BrowserSourceState source = (BrowserSourceState) target;
                if (source.webView != null) source.loadPage(source.webView);
                break;
            }
            default:
                break;
        }
    }
}

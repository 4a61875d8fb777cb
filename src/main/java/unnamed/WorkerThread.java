package unnamed;

/** A background thread for one short task. */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task);
        setDaemon(true);
    }
}

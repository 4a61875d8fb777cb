package unnamed;

/** A thread with the given name that runs the given task. */
public class NamedThread extends Thread {
    public NamedThread(Runnable task, String name) {
        super(task, name);
    }
}

package unnamed;

/** The default coroutine scheduler: Y is the instance, X its task scheduler. */
public final class mo {
    public static final mo Y = new mo();
    public final TaskScheduler X = new TaskScheduler();
}

package unnamed;

/** The default coroutine scheduler and its task scheduler. */
public final class DefaultScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();
    public final TaskScheduler coroutineScheduler = new TaskScheduler();
}

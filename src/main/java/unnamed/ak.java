package unnamed;

/** The coroutine context a task is dispatched in. */
public interface ak {
}

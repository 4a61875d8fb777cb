package unnamed;

/** A coroutine waiting for a SuspendLock. */
public final class LockWaiter {
}

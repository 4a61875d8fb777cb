package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.MutexImpl;

/** kotlinx's coroutine mutex; OWNER updates the field that holds the mutex's current owner. */
public class SuspendLock extends MutexImpl {
    public static final AtomicReferenceFieldUpdater OWNER;

    static {
        try {
            // kotlinx keeps the updater private and hands it out through this synthetic accessor.
            OWNER = (AtomicReferenceFieldUpdater) MutexImpl.class.getMethod("access$getOwner$volatile$FU").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public SuspendLock(boolean locked) {
        super(locked);
    }
}

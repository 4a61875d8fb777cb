package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE;

    static {
        INSTANCE = new IoDispatcher();
    }

    /**
     * Both dispatch paths hand the runnable to the default scheduler's dispatch. They differ only in the last flag.
     */
    @Override
    public final void dispatch(final CoroutineContext context, final Runnable runnable) {
        DefaultScheduler.INSTANCE.coroutineScheduler.dispatch(runnable, true, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatchYield(final CoroutineContext context, final Runnable runnable) {
        DefaultScheduler.INSTANCE.coroutineScheduler.dispatch(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(final int n, final String name) {
        LimitedDispatcherKt.checkParallelism(n);
        // Returns itself when n is at least MAX_POOL_SIZE. Smaller values go to super.limitedParallelism.
        if (n >= TasksKt.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(n, name);
    }
}

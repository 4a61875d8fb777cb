package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Runs tasks on kotlinx's worker pool: blocking ones on Dispatchers.IO, others on Default. */
public final class TaskScheduler {
    public void dispatch(Runnable block, boolean blocking, boolean yield) {
        CoroutineDispatcher dispatcher = blocking ? Dispatchers.getIO() : Dispatchers.getDefault();
        if (yield) {
            dispatcher.dispatchYield(EmptyCoroutineContext.INSTANCE, block);
        } else {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
        }
    }
}

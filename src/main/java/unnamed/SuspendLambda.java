package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend function's state-machine frame; the Kotlin runtime resumes it through invokeSuspend. */
public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(Continuation completion) {
        super(completion);
    }
}

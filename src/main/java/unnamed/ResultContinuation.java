/*
 * Continuation that, when resumed, stores the result, sets the sign bit of resumeState while
 * leaving its lower bits intact, and returns whatever the owner's resume gives for this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final ResultOwner owner;

    public ResultContinuation(ResultOwner owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resumeState |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}

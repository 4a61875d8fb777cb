/*
 * A single-use coroutine step that runs block with receiver and itself as the continuation.
 * invokeSuspend treats label as a state machine: 0 starts the block, 1 returns the value it was
 * resumed with after a suspension, and any later resumption reports an error.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendingCall extends RestrictedContinuationImpl {
    public final Function2<Object, Object, Object> block;
    public int label;
    public final Continuation<Object> receiver;

    public SuspendingCall(Continuation<Object> continuation, Continuation<Object> receiver, Function2<Object, Object, Object> block) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                this.label = 2;
                ResultChecks.checkResult(obj);
                return obj;
            }
            Failures.stateError("This coroutine had already completed");
            return null;
        }
        // The label is advanced before the block runs, so a resumption after suspension takes the
        // label 1 branch.
        this.label = 1;
        ResultChecks.checkResult(obj);
        Function2<Object, Object, Object> suspendFunction = this.block;
        // The arity check uses 2, which matches the two arguments passed on the next line.
        SettingsRepository.checkArity(2, suspendFunction);
        return suspendFunction.invoke(this.receiver, this);
    }
}

package unnamed;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** A restricted (context-free) coroutine frame. */
public abstract class se0 extends RestrictedContinuationImpl {
    public se0(lj completion) {
        super(completion);
    }
}

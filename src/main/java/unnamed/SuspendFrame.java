package unnamed;

import java.io.IOException;

/** A suspended read's frame whose caller is a suspended byte read. */
public abstract class SuspendFrame {
    public final SuspendContinuation completion;

    public SuspendFrame(SuspendContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result) throws IOException;
}

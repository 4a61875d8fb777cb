package unnamed;

import java.io.EOFException;

/** A suspended byte read's frame: keeps the continuation to resume and re-enters the read. */
public abstract class ContinuationFrame {
    public final ContinuationRef completion;

    public ContinuationFrame(ContinuationRef completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result) throws EOFException;
}

/*
 * A continuation frame. When resumed it stores the result and sets the top bit of suspendFlags. It
 * then re-enters CoreUtils.runSuspend with itself as the frame.
 */
package unnamed;

import java.io.EOFException;

public final class SuspendContinuation extends ContinuationFrame {
    public ByteReader reader;
    public ReadBuffer buffer;
    public int count;
    public Object result;
    public int suspendFlags;

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return CoreUtils.runSuspend(null, 0, this);
    }

    public SuspendContinuation(ContinuationRef continuation) {
        super(continuation);
    }
}

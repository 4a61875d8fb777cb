/*
 * Resumption frame that stores the resumed value, sets the top bit of label and re-enters
 * SharedUtils.readIntoBuilder with itself, passing null for the other two arguments.
 */
package unnamed;

import java.io.IOException;

public final class StringBuilderContinuation extends SuspendFrame {
    public Object result;
    public StringBuilder builder;
    public int label;

    public StringBuilderContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) throws IOException {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return SharedUtils.readIntoBuilder(null, null, this);
    }
}

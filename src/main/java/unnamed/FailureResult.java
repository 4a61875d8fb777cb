package unnamed;

import java.io.Serializable;

/** The failed outcome of a runCatching block, held where a value would be. */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}

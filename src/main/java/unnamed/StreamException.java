package unnamed;

/**
 * Error with a detail message, adding nothing beyond the ErrorInfo constructor.
 */
public final class StreamException extends ErrorInfo {
    public StreamException(String detail) {
        super(detail);
    }
}

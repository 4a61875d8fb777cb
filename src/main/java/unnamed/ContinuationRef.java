package unnamed;

/** The continuation a byte read resumes when it completes. */
public interface ContinuationRef {
}

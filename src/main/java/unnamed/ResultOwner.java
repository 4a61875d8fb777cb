package unnamed;

/** The suspend function that a ResultContinuation re-enters when it is resumed. */
public interface ResultOwner {
    Object resume(ResultContinuation continuation);
}

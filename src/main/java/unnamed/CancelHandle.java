package unnamed;

/** Something in progress that can be cancelled. */
public interface CancelHandle {
    void cancel();
}

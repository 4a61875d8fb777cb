package unnamed;

/** The job a completion handler reports to: takes the failure, and says whether it is done. */
public interface Scope {
    void onError(Throwable cause);

    boolean isCompleted();

    boolean isFinished();
}

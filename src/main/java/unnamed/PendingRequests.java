package unnamed;

/** Font loads in progress: for each request key, the consumers waiting for its result. */
public final class PendingRequests {
    public static final Object LOCK = new Object();
    public static final SimpleMap pendingReplies = new SimpleMap();
}

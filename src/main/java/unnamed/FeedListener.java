package unnamed;

/** Told when a feed starts and stops, and of each item added to or removed from it. */
public interface FeedListener {
    void onStart();

    void onStop();

    void onItemAdded(FeedItem item);

    void onItemRemoved(FeedItem item);
}

/*
 * A FeedListener whose callbacks all do nothing, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class EmptyListener implements FeedListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onItemAdded(FeedItem feedItem) {
    }

    @Override
    public void onItemRemoved(FeedItem feedItem) {
    }
}

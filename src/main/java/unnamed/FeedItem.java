package unnamed;

/** An item a feed adds or removes. */
public interface FeedItem {
}

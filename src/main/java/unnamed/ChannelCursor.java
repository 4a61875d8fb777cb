package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;

/** Iterator over a channel's elements. */
public interface ChannelCursor extends ChannelIterator<Object> {
}

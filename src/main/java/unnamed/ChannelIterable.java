/*
 * Interface pairing cancellation with a cause and creation of a ChannelCursor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelIterable {

    void cancel(CancellationException cause);

    ChannelCursor iterator();
}

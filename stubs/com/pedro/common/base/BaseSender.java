// Stand-in for RootEncoder's com.pedro.common.base.BaseSender: the frame queue of a protocol sender
// (offerFrame, frameSize and discardFrame are the synthetic lambda bodies SenderFrameTransform calls).
package com.pedro.common.base;

import com.pedro.common.frame.MediaFrame;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseSender {
    public final LinkedBlockingQueue<MediaFrame> queue = new LinkedBlockingQueue<>(400);

    /** Queues a frame; false when the queue is full. */
    public static Object offerFrame(BaseSender sender, MediaFrame frame) {
        return sender.queue.offer(frame);
    }

    /** A frame that could not be sent. */
    public static Object discardFrame(BaseSender sender, MediaFrame frame) {
        return kotlin.Unit.INSTANCE;
    }

    /** Size in bytes a frame adds to the queue. */
    public static Object frameSize(BaseSender sender, MediaFrame frame) {
        return frame.data.remaining();
    }
}

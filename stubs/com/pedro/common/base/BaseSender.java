// Stand-in for RootEncoder's com.pedro.common.base.BaseSender: the frame queue of a protocol sender
// (a, b, d are the synthetic lambda bodies the first commit's SenderFrameTransform calls).
package com.pedro.common.base;

import com.pedro.common.frame.MediaFrame;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseSender {
    public final LinkedBlockingQueue<MediaFrame> queue = new LinkedBlockingQueue<>(400);
    public long droppedFrames;

    /** Queues a frame; false when the queue is full. */
    public static Object a(BaseSender sender, MediaFrame frame) {
        return sender.queue.offer(frame);
    }

    /** Counts a frame that could not be sent. */
    public static Object d(BaseSender sender, MediaFrame frame) {
        sender.droppedFrames++;
        return kotlin.Unit.INSTANCE;
    }

    /** Size in bytes a frame adds to the queue. */
    public static Object b(BaseSender sender, MediaFrame frame) {
        return frame.data.remaining();
    }
}

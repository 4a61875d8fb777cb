// Stand-in for RootEncoder's com.pedro.common.frame.MediaFrame: one encoded audio or video frame.
package com.pedro.common.frame;

import java.nio.ByteBuffer;

public final class MediaFrame {
    public final ByteBuffer data;
    public final long timestamp;
    public final boolean isVideo;

    public MediaFrame(ByteBuffer data, long timestamp, boolean isVideo) {
        this.data = data;
        this.timestamp = timestamp;
        this.isVideo = isVideo;
    }
}

// Stand-in for RootEncoder's com.pedro.common.frame.MediaFrame: one encoded audio or video frame.
package com.pedro.common.frame;

import java.nio.ByteBuffer;

public final class MediaFrame {
    public ByteBuffer data;
}

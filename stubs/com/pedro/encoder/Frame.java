// Stand-in for RootEncoder's com.pedro.encoder.Frame: a raw PCM or YUV buffer.
package com.pedro.encoder;

public final class Frame {
    public final byte[] buffer;
    public final int offset;
    public final int size;
    public final long timeStamp;

    public Frame(byte[] buffer, int offset, int size, long timeStamp) {
        this.buffer = buffer;
        this.offset = offset;
        this.size = size;
        this.timeStamp = timeStamp;
    }
}

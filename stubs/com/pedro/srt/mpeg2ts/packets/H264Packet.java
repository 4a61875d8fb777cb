// Stand-in for RootEncoder's srt H264Packet: accessUnitDelimiter() is its lazy initializer, the H.264 access unit
// delimiter put before each frame.
package com.pedro.srt.mpeg2ts.packets;

public class H264Packet {
    public static Object accessUnitDelimiter() {
        return new byte[] {0, 0, 0, 1, 9, (byte) 0xF0};
    }
}

// Stand-in for RootEncoder's srt H265Packet: accessUnitDelimiter() is its lazy initializer, the H.265 access unit
// delimiter put before each frame.
package com.pedro.srt.mpeg2ts.packets;

public class H265Packet {
    public static Object accessUnitDelimiter() {
        return new byte[] {0, 0, 0, 1, 0x46, 1, 0x50};
    }
}

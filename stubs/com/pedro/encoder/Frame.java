// Stand-in for RootEncoder's com.pedro.encoder.Frame: a raw PCM or YUV buffer.
package com.pedro.encoder;

public final class Frame {
}

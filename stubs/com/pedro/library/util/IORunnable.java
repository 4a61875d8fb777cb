// Stand-in for RootEncoder's com.pedro.library.util.IORunnable: work done on a decoder.
package com.pedro.library.util;

import com.pedro.encoder.input.decoder.BaseDecoder;

public interface IORunnable {
    void run(BaseDecoder decoder);
}

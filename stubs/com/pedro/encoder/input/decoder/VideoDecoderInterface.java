// Stand-in for RootEncoder's com.pedro.encoder.input.decoder.VideoDecoderInterface.
package com.pedro.encoder.input.decoder;

public interface VideoDecoderInterface {
    void onVideoDecoderFinished();
}

// Stand-in for RootEncoder's com.pedro.encoder.input.decoder.AudioDecoderInterface.
package com.pedro.encoder.input.decoder;

public interface AudioDecoderInterface {
    void onAudioDecoderFinished();
}

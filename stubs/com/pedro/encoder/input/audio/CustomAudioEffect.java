// Stand-in for RootEncoder's com.pedro.encoder.input.audio.CustomAudioEffect: sees each PCM buffer read
// from the microphone and returns the buffer to send, of the same size.
package com.pedro.encoder.input.audio;

public abstract class CustomAudioEffect {
    public abstract byte[] process(byte[] pcmBuffer);
}

// Stand-in for RootEncoder's AudioFileSource: an audio file as an audio source (no decoding here).
package com.pedro.encoder.input.sources.audio;


import com.pedro.encoder.input.audio.GetMicrophoneData;

import unnamed.MediaSource;

public class AudioFileSource extends AudioSource implements MediaSource {
    private boolean running;
    public boolean loop = true;

    @Override
    protected boolean create(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        return true;
    }

    @Override
    public void start(GetMicrophoneData getMicrophoneData) { running = true; }

    @Override
    public void stop() { running = false; }

    @Override
    public void release() { stop(); }

    @Override
    public boolean isRunning() { return running; }

    /** Decoder-finished callback: the file ends, so the source stops unless it loops. */
    public static Object onDecoderFinished(MediaSource source) {
        AudioFileSource s = (AudioFileSource) source;
        if (!s.loop) s.stop();
        return kotlin.Unit.INSTANCE;
    }
}

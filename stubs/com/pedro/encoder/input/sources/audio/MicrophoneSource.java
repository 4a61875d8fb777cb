// Stand-in for RootEncoder's MicrophoneSource: the microphone as an audio source; it keeps its mute
// state (no recording).
package com.pedro.encoder.input.sources.audio;

import com.pedro.encoder.input.audio.GetMicrophoneData;

public class MicrophoneSource extends AudioSource {
    private boolean running;
    private boolean muted;

    @Override
    protected boolean create(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        return true;
    }

    @Override
    public void start(GetMicrophoneData getMicrophoneData) {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void release() { stop(); }

    @Override
    public boolean isRunning() { return running; }

    public boolean isMuted() { return muted; }

    public void mute() { muted = true; }

    public void unMute() { muted = false; }
}

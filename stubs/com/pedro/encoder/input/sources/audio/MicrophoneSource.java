// Stand-in for RootEncoder's MicrophoneSource: the microphone as an audio source; it keeps its mute
// state (no recording).
package com.pedro.encoder.input.sources.audio;

import android.media.MediaRecorder;

import com.pedro.encoder.input.audio.GetMicrophoneData;

public class MicrophoneSource extends AudioSource {
    public final int audioSource;
    private boolean running;
    private boolean muted;
    private GetMicrophoneData output;

    public MicrophoneSource() {
        this(MediaRecorder.AudioSource.DEFAULT);
    }

    public MicrophoneSource(int audioSource) {
        this.audioSource = audioSource;
    }

    @Override
    protected boolean create(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        return true;
    }

    @Override
    public void start(GetMicrophoneData getMicrophoneData) {
        output = getMicrophoneData;
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        output = null;
    }

    @Override
    public void release() { stop(); }

    @Override
    public boolean isRunning() { return running; }

    public boolean isMuted() { return muted; }

    public void mute() { muted = true; }

    public void unMute() { muted = false; }
}

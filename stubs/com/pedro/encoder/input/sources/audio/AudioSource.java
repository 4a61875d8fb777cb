// Stand-in for RootEncoder's com.pedro.encoder.input.sources.audio.AudioSource: an audio input that
// hands PCM frames to a GetMicrophoneData.
package com.pedro.encoder.input.sources.audio;

import com.pedro.encoder.input.audio.GetMicrophoneData;

/**
 * init stores create's result in created and returns it.
 */
public abstract class AudioSource {
    public boolean created;

    public final boolean init(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        created = create(sampleRate, isStereo, echoCanceler, noiseSuppressor);
        return created;
    }

    protected abstract boolean create(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor);

    public abstract void start(GetMicrophoneData getMicrophoneData);

    public abstract void stop();

    public abstract void release();

    public abstract boolean isRunning();
}

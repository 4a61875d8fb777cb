// Stand-in for RootEncoder's MicrophoneSource: the microphone as an audio source. While it runs, a worker
// thread reads 16-bit PCM from android.media.AudioRecord, passes each buffer through the audio effect
// and hands it on (silence while muted); it keeps its mute state.
package com.pedro.encoder.input.sources.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.pedro.encoder.Frame;
import com.pedro.encoder.input.audio.CustomAudioEffect;
import com.pedro.encoder.input.audio.GetMicrophoneData;

import java.util.Arrays;

public class MicrophoneSource extends AudioSource {
    private volatile boolean running;
    private volatile boolean muted;
    private volatile CustomAudioEffect effect;
    private int sampleRate = 48000, channels = 2;
    private Thread reader;

    @Override
    protected boolean create(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        this.sampleRate = sampleRate;
        this.channels = isStereo ? 2 : 1;
        return true;
    }

    @Override
    public void start(GetMicrophoneData getMicrophoneData) {
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate,
                channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        record.startRecording();
        running = true;
        reader = new Thread(() -> read(record, getMicrophoneData), "MicrophoneSource");
        reader.start();
    }

    private void read(AudioRecord record, GetMicrophoneData output) {
        // 20 ms of sound a buffer; the reads are paced at that rate, as the device delivers them.
        int size = sampleRate / 50 * channels * 2;
        while (running) {
            byte[] buffer = new byte[size];
            int read = record.read(buffer, 0, size, AudioRecord.READ_BLOCKING);
            if (read <= 0) break;
            CustomAudioEffect e = effect;
            if (e != null) buffer = e.process(buffer);
            if (muted) Arrays.fill(buffer, (byte) 0);
            output.inputPCMData(new Frame(buffer, 0, read, System.nanoTime() / 1000));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                break;
            }
        }
        record.stop();
        record.release();
    }

    @Override
    public void stop() {
        running = false;
        Thread t = reader;
        reader = null;
        if (t != null) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void release() { stop(); }

    @Override
    public boolean isRunning() { return running; }

    public boolean isMuted() { return muted; }

    public void mute() { muted = true; }

    public void unMute() { muted = false; }

    public void setAudioEffect(CustomAudioEffect effect) { this.effect = effect; }
}

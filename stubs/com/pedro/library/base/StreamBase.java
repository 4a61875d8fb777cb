// Stand-in for RootEncoder's StreamBase: keeps a stream's video/audio sources, GL interface, encoder
// settings and preview/stream state; sources run while previewing or streaming. No encoding.
package com.pedro.library.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.pedro.encoder.input.audio.GetMicrophoneData;
import com.pedro.encoder.input.sources.audio.AudioSource;
import com.pedro.encoder.input.sources.video.VideoSource;
import com.pedro.library.view.GlStreamInterface;

/**
 * Settings and the preview and stream flags are only recorded here; microphone frames reach an
 * output that discards them, where the library's StreamBase hands them to its audio encoder.
 */
public abstract class StreamBase {
    private VideoSource videoSource;
    private AudioSource audioSource;
    private final GlStreamInterface glInterface;
    private volatile boolean streaming;
    private boolean onPreview;
    private int width = 640, height = 480, fps = 30, rotation;
    private volatile int videoBitrate = 1_200_000;
    private int audioBitrate = 128_000;
    private final GetMicrophoneData audioOutput = frame -> { };

    protected StreamBase(Context context, VideoSource videoSource, AudioSource audioSource) {
        this.videoSource = videoSource;
        this.audioSource = audioSource;
        this.glInterface = new GlStreamInterface(context);
    }

    public boolean prepareVideo(int width, int height, int bitrate, int fps, int iFrameInterval, int rotation) {
        this.width = width;
        this.height = height;
        this.videoBitrate = bitrate;
        this.fps = fps;
        this.rotation = rotation;
        glInterface.setEncoderSize(width, height);
        return videoSource.init(width, height, fps, rotation);
    }

    public boolean prepareAudio(int sampleRate, boolean isStereo, int bitrate, boolean echoCanceler, boolean noiseSuppressor) {
        this.audioBitrate = bitrate;
        return audioSource.init(sampleRate, isStereo, echoCanceler, noiseSuppressor);
    }

    private void startSources() {
        glInterface.start();
        if (!videoSource.isRunning()) videoSource.start(glInterface.getSurfaceTexture());
        if (!audioSource.isRunning()) audioSource.start(audioOutput);
    }

    private void stopSources() {
        videoSource.stop();
        audioSource.stop();
        glInterface.stop();
    }

    /**
     * The surface and size are ignored in this stub; the library renders the preview into the
     * given surface.
     */
    public void startPreview(SurfaceTexture surfaceTexture, int width, int height) {
        onPreview = true;
        startSources();
    }

    public void startPreview(TextureView textureView) {
        startPreview(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
    }

    public void stopPreview() {
        onPreview = false;
        if (!streaming) stopSources();
    }

    public void startStream(String endpoint) {
        streaming = true;
        startSources();
        startStreamImp(endpoint);
    }

    public void stopStream() {
        stopStreamImp();
        streaming = false;
        if (!onPreview) stopSources();
    }

    protected abstract void startStreamImp(String endpoint);

    protected abstract void stopStreamImp();

    public void release() {
        if (streaming) stopStream();
        if (onPreview) stopPreview();
        videoSource.release();
        audioSource.release();
    }

    /** Swaps the video source; the new one takes over the old one's size and running state. */
    public void changeVideoSource(VideoSource source) {
        VideoSource old = videoSource;
        boolean wasRunning = old.isRunning();
        source.init(width, height, fps, rotation);
        old.stop();
        old.release();
        videoSource = source;
        if (wasRunning || streaming || onPreview) source.start(glInterface.getSurfaceTexture());
    }


    /**
     * Only stores the value; the library also applies it to the running video encoder.
     */
    public void setVideoBitrateOnFly(int bitrate) { videoBitrate = bitrate; }

    public int getVideoBitrate() { return videoBitrate; }
    public int getAudioBitrate() { return audioBitrate; }
    public int getFps() { return fps; }

    public VideoSource getVideoSource() { return videoSource; }
    public AudioSource getAudioSource() { return audioSource; }
    public GlStreamInterface getGlInterface() { return glInterface; }

    public boolean isStreaming() { return streaming; }
    public boolean isOnPreview() { return onPreview; }

    /**
     * Does nothing in this stub; the library asks its video encoder for a key frame.
     */
    public void requestKeyFrame() { }

    /** Lambda body: a preview surface of the given size was set up; the encoder size follows it. */
    public static Object onPreviewSurfaceChanged(StreamBase stream, Surface surface, Integer width, Integer height) {
        stream.glInterface.setEncoderSize(width, height);
        return kotlin.Unit.INSTANCE;
    }

    /** Key-frame request callback. */
    public static Object onRequestKeyFrame(StreamBase stream) {
        stream.requestKeyFrame();
        return kotlin.Unit.INSTANCE;
    }
}

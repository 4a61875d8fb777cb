// Stand-in for RootEncoder's VideoFileSource: a video file as a video source (no decoding here).
package com.pedro.encoder.input.sources.video;

import android.graphics.SurfaceTexture;

import unnamed.MediaSource;

public class VideoFileSource extends VideoSource implements MediaSource {
    private boolean running;
    public boolean loop = true;

    @Override
    protected boolean create(int width, int height, int fps, int rotation) { return true; }

    @Override
    public void start(SurfaceTexture surfaceTexture) {
        setSurfaceTexture(surfaceTexture);
        running = true;
    }

    @Override
    public void stop() { running = false; }

    @Override
    public void release() { stop(); }

    @Override
    public boolean isRunning() { return running; }

    /** Decoder-finished callback: the file ends, so the source stops unless it loops. */
    public static Object onDecoderFinished(MediaSource source) {
        VideoFileSource s = (VideoFileSource) source;
        if (!s.loop) s.stop();
        return kotlin.Unit.INSTANCE;
    }
}

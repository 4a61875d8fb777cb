// Stand-in for RootEncoder's com.pedro.encoder.input.sources.video.VideoSource: a video input that
// draws into the SurfaceTexture the GL interface gives it.
package com.pedro.encoder.input.sources.video;

import android.graphics.SurfaceTexture;

import com.pedro.encoder.input.sources.OrientationConfig;

/**
 * init keeps width, height and fps for the getters, then stores and returns create's result in
 * created.
 */
public abstract class VideoSource {
    private int width, height, fps;
    public boolean created;
    private SurfaceTexture surfaceTexture;

    public final boolean init(int width, int height, int fps, int rotation) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        created = create(width, height, fps, rotation);
        return created;
    }

    protected abstract boolean create(int width, int height, int fps, int rotation);

    public abstract void start(SurfaceTexture surfaceTexture);

    public abstract void stop();

    public abstract void release();

    public abstract boolean isRunning();

    public OrientationConfig getOrientationConfig() {
        return new OrientationConfig();
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFps() { return fps; }

    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) { this.surfaceTexture = surfaceTexture; }
}

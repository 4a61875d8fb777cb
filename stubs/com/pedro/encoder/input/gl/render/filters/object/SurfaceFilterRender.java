// Stand-in for RootEncoder's SurfaceFilterRender: a filter fed by a Surface that others draw into,
// placed (percent position and scale) and faded over the video.
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

public class SurfaceFilterRender extends BaseFilterRender {
    public interface SurfaceReadyCallback {
        void surfaceReady(SurfaceTexture surfaceTexture);
    }

    private final SurfaceReadyCallback callback;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private float scaleX = 100f, scaleY = 100f, positionX, positionY, alpha = 1f;

    public SurfaceFilterRender(SurfaceReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initGl(int width, int height) {
        super.initGl(width, height);
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(false);
            surface = new Surface(surfaceTexture);
        }
        if (callback != null) callback.surfaceReady(surfaceTexture);
    }

    public Surface getSurface() { return surface; }
    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
    }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getPositionX() { return positionX; }
    public float getPositionY() { return positionY; }
    public float getAlpha() { return alpha; }

    @Override
    public void release() {
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
    }
}

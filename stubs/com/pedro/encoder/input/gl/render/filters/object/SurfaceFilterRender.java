// Stand-in for RootEncoder's SurfaceFilterRender: a filter fed by a Surface that others draw into,
// placed (percent position and scale) and faded over the video; nothing is drawn here.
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

    public void setScale(float scaleX, float scaleY) { }

    public void setPosition(float x, float y) { }

    public void setAlpha(float alpha) { }

    @Override
    public void release() {
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
    }
}

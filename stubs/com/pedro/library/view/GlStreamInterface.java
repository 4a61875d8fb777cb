// Stand-in for RootEncoder's GlStreamInterface: the GL stage between the video source and the encoder.
// It keeps its running state, its output size and its filters; a filter added while it runs (or
// present when it starts) is set up at once, so its surface is ready. No drawing happens.
package com.pedro.library.view;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlStreamInterface {
    private final List<BaseFilterRender> filters = new CopyOnWriteArrayList<>();
    private boolean running;
    private int width = 640, height = 480;
    private SurfaceTexture surfaceTexture;

    public GlStreamInterface(Context context) {
    }

    public void setEncoderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getEncoderWidth() { return width; }
    public int getEncoderHeight() { return height; }

    public void start() {
        if (running) return;
        running = true;
        surfaceTexture = new SurfaceTexture(false);
        for (BaseFilterRender filter : filters) filter.initGl(width, height);
    }

    public void stop() {
        if (!running) return;
        running = false;
        for (BaseFilterRender filter : filters) filter.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surfaceTexture = null;
    }

    public boolean isRunning() { return running; }

    /** The texture the video source draws into while the interface runs. */
    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    public void addFilter(BaseFilterRender filter) {
        addFilter(filters.size(), filter);
    }

    public void addFilter(int position, BaseFilterRender filter) {
        filters.add(Math.max(0, Math.min(position, filters.size())), filter);
        if (running) filter.initGl(width, height);
    }

    public void removeFilter(BaseFilterRender filter) {
        if (filters.remove(filter)) filter.release();
    }

    /** Lambda body: starts the interface. */
    public static Object startInterface(GlStreamInterface gl) {
        gl.start();
        return kotlin.Unit.INSTANCE;
    }

    /** Lambda body: stops the interface. */
    public static Object stopInterface(GlStreamInterface gl) {
        gl.stop();
        return kotlin.Unit.INSTANCE;
    }

    /** Sensor rotation callback: the device rotation and whether it is portrait. */
    public static void onRotationChanged(GlStreamInterface gl, int rotation, boolean isPortrait) {
    }
}

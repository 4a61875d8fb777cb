// Stand-in for RootEncoder's Camera2Source: the phone camera as a video source. It keeps the camera
// id (from CameraManager), zoom (clamped to the camera's reported range) and lantern
// (only where the camera reports a flash); no frames are captured.
package com.pedro.encoder.input.sources.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;
import android.util.Range;

public class Camera2Source extends VideoSource {
    private final CameraManager cameraManager;
    private String cameraId;
    private float zoom = 1f;
    private boolean lantern;
    private boolean running;

    public Camera2Source(Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
        cameraId = idForFacing(CameraCharacteristics.LENS_FACING_BACK);
    }

    private String[] ids() {
        try {
            return cameraManager != null ? cameraManager.getCameraIdList() : new String[0];
        } catch (Exception e) {
            return new String[0];
        }
    }

    private CameraCharacteristics characteristics() {
        try {
            return cameraManager != null ? cameraManager.getCameraCharacteristics(cameraId) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Integer facing(String id) {
        try {
            return cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
        } catch (Exception e) {
            return null;
        }
    }

    private String idForFacing(int facing) {
        String[] ids = ids();
        for (String id : ids) {
            Integer f = facing(id);
            if (f != null && f == facing) return id;
        }
        return ids.length > 0 ? ids[0] : "0";
    }

    @Override
    protected boolean create(int width, int height, int fps, int rotation) {
        return true;
    }

    @Override
    public void start(SurfaceTexture surfaceTexture) {
        setSurfaceTexture(surfaceTexture);
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        lantern = false;
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public boolean isRunning() { return running; }

    public String getCurrentCameraId() { return cameraId; }

    public void openCameraId(String id) {
        cameraId = id;
        lantern = false;
        zoom = 1f;
    }

    /**
     * Empty here, while RootEncoder opens the given physical camera.
     */
    public void openPhysicalCamera(String id) { }

    /** Switches between the back and front camera. */
    public void switchCamera() {
        Integer current = facing(cameraId);
        int wanted = current != null && current == CameraCharacteristics.LENS_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        String id = idForFacing(wanted);
        Integer f = facing(id);
        if (f != null && f == wanted) openCameraId(id);
    }

    /** The zoom ratio range the camera reports; 1..1 when it reports none. */
    public Range<Float> getZoomRange() {
        CameraCharacteristics c = characteristics();
        if (c != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                Range<Float> r = c.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                if (r != null) return r;
            }
            Float max = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (max != null) return new Range<>(1f, max);
        }
        return new Range<>(1f, 1f);
    }

    /**
     * Only the value is kept here; RootEncoder also applies the zoom to the running capture.
     */
    public void setZoom(float level) { zoom = getZoomRange().clamp(level); }

    public float getZoom() { return zoom; }

    public boolean isLanternSupported() {
        CameraCharacteristics c = characteristics();
        Boolean flash = c != null ? c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) : null;
        return flash != null && flash;
    }

    public void enableLantern() {
        if (isLanternSupported()) lantern = true;
        else Log.e("Camera2Source", "Lantern unsupported");
    }

    public void disableLantern() { lantern = false; }

    public boolean isLanternEnabled() { return lantern; }
}

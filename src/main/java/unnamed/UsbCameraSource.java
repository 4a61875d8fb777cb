/*
 * Feeds video from a USB camera into a VideoSource pipeline. start wraps the given SurfaceTexture
 * in a Surface, resets the search state, creates a CameraHelper wired to stateCallback, and posts
 * retryRunnable on the main-thread handler after 300 ms. The retry runnable, attach listener and
 * state callback are all built with this source, so they share its mutable fields. stop cancels
 * every pending message on that handler, tears the helper down, logs any failure, and clears the
 * surface and format. parseSize maps a format string onto the sizes list.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.herohan.uvcapp.CameraHelper;
import com.herohan.uvcapp.ICameraHelper;
import com.pedro.encoder.input.sources.OrientationConfig;
import com.pedro.encoder.input.sources.OrientationForced;
import com.pedro.encoder.input.sources.video.VideoSource;
import com.serenegiant.usb.Size;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UsbCameraSource extends VideoSource
{
    public final UsbInput deviceFilter;
    public final BroadcastManager callback;
    public final String tag;
    /**
     * Bound to the main Looper, so posted retries run on the UI thread whichever thread calls
     * start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean running;
    public Surface surface;
    public CameraHelper cameraHelper;
    public boolean hasDevice;
    public UsbVideoConfig currentFormat;
    /**
     * The volatile field makes a write on one thread visible to readers on other threads.
     */
    public volatile String statusMessage = "Mencari perangkat…";
    public volatile List<UsbVideoConfig> supportedSizes = EmptyList.INSTANCE;
    public List<Size> sizes = EmptyList.INSTANCE;
    public int searchAttempts;

    public final MultiTaskRunnable retryRunnable = new MultiTaskRunnable(7, this);

    public final SourceCallback attachListener = new SourceCallback(this, 0);

    public final UsbCameraStateCallback stateCallback = new UsbCameraStateCallback(this);

    public UsbCameraSource(UsbInput deviceFilter, BroadcastManager callback, String tag)
    {
        this.deviceFilter = deviceFilter;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Only vendor and product IDs are compared; the filter's name is used here just in the stop
     * log message.
     */
    public final boolean matchesDevice(UsbDevice dev)
    {
        return dev.getVendorId() == deviceFilter.vendorId && dev.getProductId() == deviceFilter.productId;
    }

    /**
     * Parses a "WIDTHxHEIGHT@FPS" string and returns a copy of the matching known size
     * with the requested frame rate, or null if there is no match.
     */
    public final Size parseSize(String formatStr)
    {
        // matches() needs the whole string to fit: "1280x720@30" parses, but "1280x720" or a
        // trailing space gives null. Digit runs too large for int throw NumberFormatException.
        Pattern pattern = Pattern.compile("(\\d+)x(\\d+)@(\\d+)");
        Matcher matcher = pattern.matcher(formatStr);
        MatchHolder match = matcher.matches() ? new MatchHolder(matcher, formatStr) : null;
        UsbVideoConfig req = null;
        if (match != null) {
            String width = match.groupValues().get(1);
            String height = match.groupValues().get(2);
            String fps = match.groupValues().get(3);
            req = new UsbVideoConfig(Integer.parseInt(width), Integer.parseInt(height), Integer.parseInt(fps));
        }
        if (req != null) {
            int targetFps = req.fps;
            // If a size has no fps list, its single fps is used instead. For example, 1280x720 at
            // 30 with no list accepts "1280x720@30" but not "@15". A clone is returned, so the
            // stored entry keeps its own fps.
            for (Size s : sizes) {
                if (s.width == req.width && s.height == req.height) {
                    List fpsList = s.fpsList;
                    if (fpsList == null) fpsList = EmptyList.INSTANCE;
                    if (fpsList.isEmpty()) fpsList = ListBuilders.singletonOf(s.fps);
                    if (fpsList.contains(targetFps)) {
                        Size out = s.clone();
                        out.fps = targetFps;
                        return out;
                    }
                }
            }
            return null;
        }
        return null;
    }

    // ── VideoSource contract ──────────────────────────────────────────────────

    @Override
    public final boolean create(int width, int height, int fps, int rotation)
    {
        // The arguments are ignored and success is always reported; the camera work starts in
        // start.
        return true;
    }

    @Override
    public final void start(SurfaceTexture surface)
    {
        // The texture is recorded before the running check, so a repeated start updates it without
        // creating a second helper.
        setSurfaceTexture(surface);
        if (running) return;
        running = true;
        this.surface = new Surface(surface);
        searchAttempts = 0;
        hasDevice = false;
        statusMessage = "Mencari perangkat…";
        CameraHelper helper = new CameraHelper();
        helper.setStateCallback(stateCallback);
        cameraHelper = helper;
        handler.postDelayed(retryRunnable, 300);
    }

    @Override
    public final void stop()
    {
        running = false;
        // A null token removes every callback and message on this handler, including a pending
        // retryRunnable.
        handler.removeCallbacksAndMessages(null);

        Object r;
        // cameraHelper is checked again before each step. A throw skips the remaining steps and is
        // wrapped in FailureResult, so it is logged below as a warning instead of propagating.
        try {
            Surface sf = surface;
            if (sf != null) {
                ICameraHelper h = cameraHelper;
                if (h != null) h.removeSurface(sf);
            }
            ICameraHelper h2 = cameraHelper;
            if (h2 != null) h2.stopPreview();
            ICameraHelper h3 = cameraHelper;
            if (h3 != null) h3.closeCamera();
            ICameraHelper h4 = cameraHelper;
            if (h4 != null) {
                h4.release();
                r = kotlin.Unit.INSTANCE;
            } else {
                r = null;
            }
        } catch (Throwable e) {
            r = new FailureResult(e);
        }
        Throwable tx = ResultUtils.exceptionOrNull(r);
        if (tx != null) {
            Log.w("UsbCameraSource", "Closing " + deviceFilter.name + " failed", tx);
        }

        // This reset runs even after a failed teardown, so the next start begins with no helper,
        // surface or format.
        cameraHelper = null;
        Surface sf2 = surface;
        if (sf2 != null) sf2.release();
        surface = null;
        currentFormat = null;
    }

    /**
     * Does nothing; all cleanup happens in stop.
     */
    @Override public final void release() {}
    @Override public final boolean isRunning() { return running; }

    @Override
    public final OrientationConfig getOrientationConfig()
    {
        // A new config is built on each call, forcing landscape.
        return new OrientationConfig(null, null, OrientationForced.LANDSCAPE, 3, null);
    }
}

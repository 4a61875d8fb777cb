// Stand-in for the UVC library's com.herohan.uvcapp.CameraHelper (a USB camera is a device; plain
// stand-in, no frames). Its device list is UsbManager's attached devices; setStateCallback reports
// onAttach for each, then onAttach/onDetach for the system's USB attach/detach broadcasts until release;
// selectDevice, openCamera, closeCamera and release report onDeviceOpen (or onCancel without USB
// permission), onCameraOpen (or onError when the device is gone or not permitted), onCameraClose,
// onDeviceClose and onDetach in that order on the main thread. The supported sizes are a setting:
// shared preferences "uvc_camera", key "supported_sizes", e.g. "1920x1080@30;1280x720@30/60".
package com.herohan.uvcapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import com.serenegiant.usb.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CameraHelper implements ICameraHelper {
    public static final String PREFS = "uvc_camera";
    public static final String KEY_SIZES = "supported_sizes";
    public static final String DEFAULT_SIZES = "1920x1080@30;1280x720@30/60;640x480@30";

    private final Context context;
    private final UsbManager usbManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StateCallback callback;
    private UsbDevice device;
    private UsbDevice selected;
    private boolean cameraOpen;
    private Size previewSize;
    private final Set<Object> surfaces = new LinkedHashSet<>();
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice d = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) post(cb -> cb.onAttach(d));
            else post(cb -> cb.onDetach(d));
        }
    };

    public CameraHelper() {
        context = application();
        usbManager = context != null ? context.getSystemService(UsbManager.class) : null;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private interface Step {
        void report(StateCallback callback);
    }

    private void post(Step step) {
        StateCallback cb = callback;
        if (cb != null) handler.post(() -> step.report(cb));
    }

    @Override
    public void setStateCallback(StateCallback callback) {
        if (this.callback == null && context != null) {
            IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        this.callback = callback;
        for (UsbDevice d : getDeviceList()) post(cb -> cb.onAttach(d));
    }

    @Override
    public List<UsbDevice> getDeviceList() {
        return usbManager == null ? new ArrayList<>() : new ArrayList<>(usbManager.getDeviceList().values());
    }

    @Override
    public void selectDevice(UsbDevice device) {
        // Without permission this stub reports onCancel at once, where the library asks the user
        // for USB permission first.
        if (usbManager != null && usbManager.hasPermission(device)) {
            this.device = device;
            selected = device;
            post(cb -> cb.onDeviceOpen(device, true));
        } else {
            post(cb -> cb.onCancel(device));
        }
    }

    @Override
    public List<Size> getSupportedSizeList() {
        String setting = context == null ? DEFAULT_SIZES
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SIZES, DEFAULT_SIZES);
        List<Size> sizes = new ArrayList<>();
        for (String entry : setting.split(";")) {
            String[] parts = entry.trim().split("[x@]");
            if (parts.length != 3) continue;
            List<Integer> fps = new ArrayList<>();
            for (String f : parts[2].split("/")) fps.add(Integer.parseInt(f.trim()));
            sizes.add(new Size(6, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), fps.get(0), fps));
        }
        return sizes;
    }

    @Override
    public Size getPreviewSize() { return previewSize; }

    @Override
    public void openCamera() {
        List<Size> sizes = getSupportedSizeList();
        openCamera(sizes.isEmpty() ? new Size(6, 640, 480, 30, Arrays.asList(30)) : sizes.get(0));
    }

    @Override
    public void openCamera(Size size) {
        UsbDevice d = device;
        if (d == null) throw new IllegalStateException("No device selected");
        if (!getDeviceList().contains(d) || !usbManager.hasPermission(d)) {
            post(cb -> cb.onError(d, new CameraException("Cannot open " + d.getDeviceName())));
            return;
        }
        previewSize = size;
        cameraOpen = true;
        post(cb -> cb.onCameraOpen(d));
    }

    /**
     * Empty here, while the library starts streaming camera frames to the added surfaces.
     */
    @Override
    public void startPreview() { }

    @Override
    public void stopPreview() { }

    @Override
    public void addSurface(Object surface, boolean isRecordable) { surfaces.add(surface); }

    @Override
    public void removeSurface(Object surface) { surfaces.remove(surface); }

    @Override
    public void closeCamera() {
        UsbDevice d = device;
        surfaces.clear();
        if (cameraOpen) {
            cameraOpen = false;
            post(cb -> cb.onCameraClose(d));
        }
        if (d != null) post(cb -> cb.onDeviceClose(d));
        device = null;
    }

    @Override
    public void release() {
        UsbDevice d = selected;
        closeCamera();
        if (d != null) post(cb -> cb.onDetach(d));
        selected = null;
        if (callback != null && context != null) context.unregisterReceiver(usbReceiver);
        callback = null;
    }
}

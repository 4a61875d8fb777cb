package unnamed;

import com.herohan.uvcapp.ICameraHelper;

/**
 * USB camera step posted on the source's handler: 1 = permission refused, 2 = retry in the
 * camera's default mode, 3 = open failed, 4 = detached. Failures fall back through
 * BroadcastManager.usbFailure.
 */
public final class UsbCameraTask implements Runnable {
    public final UsbCameraSource source;
    public final int kind;

    public UsbCameraTask(UsbCameraSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** The state callback's retry in the camera's default mode (kind 2). */
    public UsbCameraTask(UsbCameraStateCallback callback, UsbCameraSource source) {
        this(source, 2);
    }

    @Override
    public void run() {
        String name = source.deviceFilter.name;
        switch (kind) {
            case 1:
                source.statusMessage = "Izin USB ditolak";
                source.callback.usbFailure(source.deviceFilter, "Izin USB untuk " + name + " ditolak.");
                break;
            case 2:
                ICameraHelper helper = source.cameraHelper;
                try {
                    if (helper != null) helper.openCamera();
                } catch (Throwable e) {
                    source.handler.post(new UsbCameraTask(source, 3));
                }
                break;
            case 3:
                source.callback.usbFailure(source.deviceFilter, name + " gagal dibuka.");
                break;
            default:
                source.statusMessage = "Terlepas";
                source.callback.usbFailure(source.deviceFilter, name + " terlepas.");
                break;
        }
    }
}

/*
 * Enumerates capture inputs and provides small helpers. get adds one entry per Camera2 logical
 * camera and, on API 28+ for a logical multi-camera, one more per physical lens named by its first
 * focal length. getUsbCameras keeps attached USB devices whose device class or any interface class
 * is video. The remaining static methods set up overlay WebViews, copy 160-bit field words and
 * clamp integers.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.math.raw.Nat160;

/** Lists the inputs the studio can use: Camera2 cameras (with physical lenses) and attached UVC devices. */
public final class CameraListProvider {
    private CameraListProvider() {}

    public static List<CameraInput> get(Context context) {
        ArrayList<CameraInput> out = new ArrayList<>();
        CameraManager manager = context.getSystemService(CameraManager.class);
        // Any exception, even one from a single id, ends the whole walk; entries added before it
        // are still returned.
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer lensFacing = c.get(CameraCharacteristics.LENS_FACING);
                // A missing facing value is treated as external, so such cameras still appear.
                CameraFacing facing = lensFacing == null || lensFacing == CameraCharacteristics.LENS_FACING_EXTERNAL
                        ? CameraFacing.EXTERNAL : lensFacing == CameraCharacteristics.LENS_FACING_FRONT ? CameraFacing.FRONT : CameraFacing.BACK;
                String name = "Kamera " + facing.label.toLowerCase();
                out.add(new CameraInput(id, null, name, facing, null));
                int[] caps = c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                // Physical camera ids and the multi-camera capability exist only from API 28, so
                // older devices list logical cameras only.
                if (Build.VERSION.SDK_INT < 28 || caps == null) continue;
                boolean multi = false;
                for (int cap : caps) multi |= cap == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA;
                if (!multi) continue;
                for (String pid : c.getPhysicalCameraIds()) {
                    float[] focal = manager.getCameraCharacteristics(pid).get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    // For example, a first focal length of 4.38 gives the label "4.38 mm"; when
                    // there is no focal length, the physical id is used.
                    String lens = focal != null && focal.length > 0 ? focal[0] + " mm" : pid;
                    out.add(new CameraInput(id, pid, name + " · " + lens, facing, lens));
                }
            }
        } catch (Exception e) {
            android.util.Log.w("CameraListProvider", "Camera list unavailable", e);
        }
        return out;
    }

    /** Attached USB devices that have a video-class (14) interface. */
    public static List<UsbInput> getUsbCameras(Context context) {
        ArrayList<UsbInput> out = new ArrayList<>();
        UsbManager manager = context.getSystemService(UsbManager.class);
        if (manager == null) return out;
        for (UsbDevice d : manager.getDeviceList().values()) {
            boolean video = d.getDeviceClass() == 14;
            // The scan stops at the first video interface; a device-level class of 14 skips it.
            for (int i = 0; i < d.getInterfaceCount() && !video; i++) video = d.getInterface(i).getInterfaceClass() == 14;
            if (!video) continue;
            String name = d.getProductName();
            out.add(new UsbInput(d.getVendorId(), d.getProductId(), name != null ? name : "Kamera USB"));
        }
        return out;
    }

    /** Browser-overlay WebView setup: scripts and storage on, transparent, autoplay allowed only when audible. */
    public static void applyStyle(WebView webView, boolean audible) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // Sound can autoplay without a tap only for audible sources; silent ones still require a
        // user gesture.
        s.setMediaPlaybackRequiresUserGesture(!audible);
        // Color 0 is fully transparent, so the page draws over the video.
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /** Copies the five 32-bit words of a 160-bit field element into out at offset. */
    public static void copyWords(int offset, int[] words, int[] out) {
        Nat160.copy(words, 0, out, offset);
    }

    /** value limited to min..max. */
    public static int clamp(int value, int min, int max) {
        // For example, clamp(150, 0, 100) is 100 and clamp(-3, 0, 100) is 0. If min exceeds max,
        // values below min give min and all others give max.
        return value < min ? min : Math.min(value, max);
    }
}

// Stand-in for RootEncoder's Camera2Base (the older camera stream base): only the members that
// CameraCallbacks and SwitchFunction3 call (onCaptureCompleted, inputPCMData are synthetic lambda bodies).
package com.pedro.library.base;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.pedro.encoder.Frame;

public abstract class Camera2Base {
    public interface CaptureResultListener {
        void onCaptureResult(CaptureResult result);
    }

    public void requestKeyFrame() { }

    /** Capture callback: hands the finished result to the listener. */
    public static Object onCaptureCompleted(CaptureResultListener listener, CameraCaptureSession session,
            CaptureRequest request, TotalCaptureResult result) {
        listener.onCaptureResult(result);
        return kotlin.Unit.INSTANCE;
    }

    /** Microphone callback: the PCM frame would go to the audio encoder. */
    public static void inputPCMData(Camera2Base camera, Frame frame) {
    }
}

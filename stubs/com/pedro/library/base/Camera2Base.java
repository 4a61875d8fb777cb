// Stand-in for RootEncoder's Camera2Base (the older camera stream base): only the members the first
// commit's lambda classes call (a, b are synthetic lambda bodies).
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

    public long audioFrames;
    public long keyFrameRequests;

    public void requestKeyFrame() { keyFrameRequests++; }

    /** Capture callback: hands the finished result to the listener. */
    public static Object a(CaptureResultListener listener, CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        listener.onCaptureResult(result);
        return kotlin.Unit.INSTANCE;
    }

    /** Microphone callback: counts the PCM frame that would go to the audio encoder. */
    public static void b(Camera2Base camera, Frame frame) {
        camera.audioFrames++;
    }
}

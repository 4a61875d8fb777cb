// Stand-in for the UVC library's com.herohan.uvcapp.ICameraHelper: controls one USB camera.
package com.herohan.uvcapp;

import android.hardware.usb.UsbDevice;
import android.view.Surface;

import com.serenegiant.usb.Size;

import java.util.List;

public interface ICameraHelper {
    interface StateCallback {
        void onAttach(UsbDevice device);

        void onDeviceOpen(UsbDevice device, boolean isFirstOpen);

        void onCameraOpen(UsbDevice device);

        void onCameraClose(UsbDevice device);

        void onDeviceClose(UsbDevice device);

        void onDetach(UsbDevice device);

        void onCancel(UsbDevice device);

        void onError(UsbDevice device, CameraException e);
    }

    void setStateCallback(StateCallback callback);

    List<UsbDevice> getDeviceList();

    void selectDevice(UsbDevice device);

    List<Size> getSupportedSizeList();

    Size getPreviewSize();

    void openCamera();

    void openCamera(Size size);

    void startPreview();

    void stopPreview();

    void addSurface(Object surface, boolean isRecordable);

    void removeSurface(Object surface);

    void closeCamera();

    void release();
}

// Stand-in for the UVC library's com.herohan.uvcapp.CameraException: a camera error.
package com.herohan.uvcapp;

public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}

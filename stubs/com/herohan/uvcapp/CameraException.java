// Stand-in for the UVC library's com.herohan.uvcapp.CameraException: a camera error with its code.
package com.herohan.uvcapp;

public class CameraException extends Exception {
    public final int code;

    public CameraException(int code, String message) {
        super(message);
        this.code = code;
    }
}

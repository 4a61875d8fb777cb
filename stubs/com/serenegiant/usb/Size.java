// Stand-in for the UVC library's com.serenegiant.usb.Size: a camera frame size with its frame rates.
package com.serenegiant.usb;

import java.util.ArrayList;
import java.util.List;

/**
 * clone gives the copy its own fpsList list; a null list stays null.
 */
public class Size implements Cloneable {
    public int type;
    public int width;
    public int height;
    public int fps;
    public List<Integer> fpsList;

    public Size(int type, int width, int height, int fps, List<Integer> fpsList) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.fpsList = fpsList;
    }

    @Override
    public Size clone() {
        return new Size(type, width, height, fps, fpsList == null ? null : new ArrayList<>(fpsList));
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + fps;
    }
}

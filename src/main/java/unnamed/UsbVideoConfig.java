/*
 * Immutable width, height and fps triple with value equality over all three fields, usable as a
 * map key or in a set.
 */
package unnamed;

/** A USB camera mode; toString is the saved form "WxH@fps" that UsbCameraSource.parseSize reads. */
public final class UsbVideoConfig {
    public final int width, height, fps;

    public UsbVideoConfig(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UsbVideoConfig && ((UsbVideoConfig) o).width == width
                && ((UsbVideoConfig) o).height == height && ((UsbVideoConfig) o).fps == fps;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, consistent with equals; for example 1280x720@30
        // gives (1280*31+720)*31+30 = 1,252,430.
        return (width * 31 + height) * 31 + fps;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + fps;
    }
}

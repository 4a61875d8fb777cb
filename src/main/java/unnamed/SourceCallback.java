package unnamed;

/**
 * Runs 4 s after a USB camera opened (kind 0): once the mode has settled, the status returns from
 * the opening text to the mode itself.
 */
public final class SourceCallback implements Runnable {
    public final UsbCameraSource source;
    public final int kind;

    public SourceCallback(UsbCameraSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        UsbVideoConfig mode = source.currentFormat;
        if (source.running && mode != null) {
            source.statusMessage = mode + " · aktif";
        }
    }
}

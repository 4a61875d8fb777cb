package unnamed;

import kotlin.jvm.functions.Function1;

/** Sort key of a USB mode (kind 2): pixel count, then frame rate. */
public final class SwitchingSelector implements Function1<Object, Comparable<?>> {
    public final int kind;

    public SwitchingSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object value) {
        UsbVideoConfig mode = (UsbVideoConfig) value;
        return (long) mode.width * mode.height * 1000L + mode.fps;
    }
}

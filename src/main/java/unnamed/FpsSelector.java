package unnamed;

import com.serenegiant.usb.Size;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Sort key of a UVC size: 0 when it offers the wanted frame rate, else 1. */
public final class FpsSelector implements Function1<Object, Comparable<?>> {
    public final int fps;

    public FpsSelector(int fps) {
        this.fps = fps;
    }

    @Override
    public Comparable<?> invoke(Object value) {
        Size s = (Size) value;
        List<Integer> rates = s.fpsList;
        boolean offers = rates != null && !rates.isEmpty() ? rates.contains(fps) : s.fps == fps;
        return offers ? 0 : 1;
    }
}

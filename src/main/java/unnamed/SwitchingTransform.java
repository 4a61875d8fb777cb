package unnamed;

import com.serenegiant.usb.Size;

import kotlin.jvm.functions.Function1;

/** Describes a value for logs; kind 11 = a UVC size with its frame rates, e.g. "1280x720@[30, 15]". */
public final class SwitchingTransform implements Function1<Object, CharSequence> {
    public final int kind;

    public SwitchingTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        Size s = (Size) value;
        return s.width + "x" + s.height + "@" + (s.fpsList != null && !s.fpsList.isEmpty() ? s.fpsList : s.fps);
    }
}

package unnamed;

import com.serenegiant.usb.Size;

import java.util.Comparator;
import java.util.List;

/**
 * Orders UVC sizes for a wanted resolution: among sizes large enough the smallest comes first;
 * when none is large enough, the largest. Ties go to then.
 */
public final class SizeMatchComparator implements Comparator<Object> {
    public final Comparator<Object> then;
    public final List<?> largeEnough;

    public SizeMatchComparator(Comparator then, List largeEnough) {
        this.then = then;
        this.largeEnough = largeEnough;
    }

    @Override
    public int compare(Object a, Object b) {
        long areaA = (long) ((Size) a).width * ((Size) a).height;
        long areaB = (long) ((Size) b).width * ((Size) b).height;
        int c = largeEnough.isEmpty() ? Long.compare(areaB, areaA) : Long.compare(areaA, areaB);
        return c != 0 ? c : then.compare(a, b);
    }
}

package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An unmodifiable list of the curves, in order. */
    public static List<NamedCurve> listOf(NamedCurve[] curves) {
        return Collections.unmodifiableList(Arrays.asList(curves));
    }
}

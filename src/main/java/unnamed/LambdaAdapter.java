package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Small lambdas keyed on kind. Kind 4 gives an iterator over the captured list; kind 11 gives the
 * resolutions the encoder table offers for the captured context (all of them when it offers none).
 */
public final class LambdaAdapter implements Function0<Object> {
    public final int kind;
    public final Object captured;

    public LambdaAdapter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return ((Iterable<?>) captured).iterator();
        }
        List<Resolution> offered = new ArrayList<>();
        for (Map.Entry<Resolution, List<Integer>> e : FpsTable.getFpsTable((Context) captured).entrySet()) {
            if (!e.getValue().isEmpty()) offered.add(e.getKey());
        }
        return offered.isEmpty() ? new ArrayList<>(Resolution.ENTRIES) : offered;
    }
}

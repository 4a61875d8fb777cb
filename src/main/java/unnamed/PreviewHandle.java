package unnamed;

import android.content.Context;

import com.pedro.library.view.GlStreamInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The browser overlays drawn into the stream: one BrowserSourceState (with its GL filter) per
 * source id, in drawing order.
 */
public final class PreviewHandle {
    public final Context context;
    public final GlStreamInterface glInterface;
    public final LinkedHashMap<String, BrowserSourceState> states = new LinkedHashMap<>();
    /** Tells the listeners that the overlays changed. */
    public final SwitchableAction onFiltersChanged = new SwitchableAction(4);

    public PreviewHandle(Context context, GlStreamInterface glInterface) {
        this.context = context;
        this.glInterface = glInterface;
    }

    /** The sources that can be drawn: those with a page to load. */
    public static ArrayList<BrowserSource> collectSources(List<?> list) {
        ArrayList<BrowserSource> out = new ArrayList<>();
        for (Object item : list) {
            BrowserSource source = (BrowserSource) item;
            if (source.url != null && !source.url.trim().isEmpty()) out.add(source);
        }
        return out;
    }

    public void addSource(BrowserSource source) {
        BrowserSourceState state = new BrowserSourceState(context, source, glInterface.getEncoderWidth(),
                glInterface.getEncoderHeight(), new ErrorListener(11, this), null);
        states.put(source.id, state);
        glInterface.addFilter(state.filterRender);
    }

    /** Adds the sources not drawn yet, as when the stream's GL stage has just started. */
    public void setOverlays(List<?> list) {
        for (BrowserSource source : collectSources(list)) {
            if (!states.containsKey(source.id)) addSource(source);
        }
        onFiltersChanged.invoke();
    }

    public void release() {
        for (BrowserSourceState state : new ArrayList<>(states.values())) {
            try {
                glInterface.removeFilter(state.filterRender);
            } catch (Throwable ignored) {
            }
            state.release();
        }
        states.clear();
    }
}

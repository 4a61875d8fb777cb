/*
 * Keeps the browser overlay sources as one JSON array string in the private "overlays"
 * SharedPreferences file. Every change reads the whole list with getBrowserSources, edits a copy
 * and writes it all back through saveBrowserSources. Saving then invokes the registered listeners.
 * getInStreamSources combines the list with the "streamEnabled" flag from the same file.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BrowserSourceStore {
    /**
     * Holds Function0 callbacks, each invoked with no arguments after every completed
     * saveBrowserSources; being a set, the same callback added twice is registered once.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet();

    public static boolean isStreamEnabled(Context context) {
        // Throws NullPointerException for a null context before touching preferences; the flag
        // reads as true when it has never been stored.
        context.getClass();
        return context.getSharedPreferences("overlays", Context.MODE_PRIVATE).getBoolean("streamEnabled", true);
    }

    /**
     * Parses each array element with BrowserSourceParser.parse, keeping stored order, and returns
     * the empty list when the key is absent. Any throwable discards the whole result, so a stored
     * "[{...}, 5]" yields no sources rather than the first one.
     */
    public static List getBrowserSources(Context context) {
        context.getClass();
        String string = context.getSharedPreferences("overlays", Context.MODE_PRIVATE).getString("browserSources", null);
        EmptyList empty = EmptyList.INSTANCE;
        Object fallback = empty;
        if (string == null) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(string);
            kotlin.ranges.IntRange span = MathUtil.until(0, array.length());
            ArrayList list = new ArrayList(CollectionSizes.sizeOf(span));
            result = list;
            Iterator iterator = span.iterator();
            while (((kotlin.collections.IntIterator) iterator).hasNext()) {
                int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                List defaults = BrowserSource.DEFAULTS;
                JSONObject jsonObject = array.getJSONObject(index);
                jsonObject.getClass();
                list.add(BrowserSourceParser.parse(jsonObject));
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // a parse failure yields the empty list
        return (List) (!(result instanceof FailureResult) ? result : fallback);
    }

    /**
     * Moves the first source whose id equals ids by i places, negative toward the front, clamped
     * to the list: with three sources, index 1 and i = 5 give coerceIn(6, 0, 2) = 2, so it becomes
     * last. Nothing is saved when no id matches or the position stays the same.
     */
    public static void moveBrowserSource(int i, Context context, String ids) {
        ids.getClass();
        List browserSources = getBrowserSources(context);
        ArrayList arrayList = new ArrayList(browserSources);
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (KotlinChecks.areEqual(((BrowserSource) arrayList.get(i2)).id, ids)) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            int coerceIn = MathUtil.coerceIn(i2 + i, 0, arrayList.size() - 1);
            if (coerceIn != i2) {
                // After the removal the list has size - 1 elements, so the clamped index size - 1
                // is a valid append position.
                arrayList.add(coerceIn, arrayList.remove(i2));
                saveBrowserSources(context, arrayList);
            }
        }
    }

    /**
     * Writes fourteen fields per source in list order; apply() updates the in-memory preferences
     * at once, so listeners calling getBrowserSources already see the new list.
     */
    public static void saveBrowserSources(Context context, ArrayList list) {
        try {
            context.getClass();
            JSONArray array = new JSONArray();
            int size = list.size();
            int i = 0;
            while (i < size) {
                BrowserSource source = (BrowserSource) list.get(i);
                i++;
                JSONObject object = new JSONObject().put("id", source.id).put("name", source.name).put("url", source.url)
                        .put("visible", source.visible).put("canvasWidth", source.canvasWidth)
                        .put("canvasHeight", source.canvasHeight).put("x", source.x).put("y", source.y)
                        .put("width", source.width).put("opacity", source.opacity).put("audible", source.audible)
                        .put("css", source.css).put("autoCanvas", source.autoCanvas).put("inStream", source.inStream);
                array.put(object);
            }
            context.getSharedPreferences("overlays", Context.MODE_PRIVATE).edit().putString("browserSources", array.toString()).apply();
            Iterator iterator = ListExtensions.toList(listeners).iterator();
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }
        } catch (Throwable thrown) {
            // Failures, including the checked JSONException from put, reach the caller unwrapped,
            // and listeners after a failing one are not invoked.
            throw rethrow(thrown);
        }
    }

    /**
     * Empty while streaming is disabled; otherwise the stored sources with inStream set, in stored
     * order.
     */
    public static List getInStreamSources(Context ctx) {
        ctx.getClass();
        if (!isStreamEnabled(ctx)) {
            return EmptyList.INSTANCE;
        }
        Iterable<BrowserSource> browserSources = getBrowserSources(ctx);
        ArrayList arrayList = new ArrayList();
        for (Object obj : browserSources) {
            if (((BrowserSource) obj).inStream) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * When any stored source has the same id, every such entry is replaced in place and positions
     * are kept; otherwise browserSource is appended, which also covers an empty store.
     */
    public static void saveBrowserSource(Context context, BrowserSource browserSource) {
        context.getClass();
        String id = browserSource.id;
        List browserSources = getBrowserSources(context);
        if (!browserSources.isEmpty()) {
            Iterator it = browserSources.iterator();
            while (it.hasNext()) {
                if (KotlinChecks.areEqual(((BrowserSource) it.next()).id, id)) {
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(browserSources));
                    Iterator it2 = browserSources.iterator();
                    while (it2.hasNext()) {
                        BrowserSource browserSource2 = (BrowserSource) it2.next();
                        if (KotlinChecks.areEqual(browserSource2.id, id)) {
                            browserSource2 = browserSource;
                        }
                        arrayList.add(browserSource2);
                    }
                    saveBrowserSources(context, arrayList);
                    return;
                }
            }
        }
        ArrayList arrayList2 = new ArrayList(browserSources.size() + 1);
        arrayList2.addAll(browserSources);
        arrayList2.add(browserSource);
        saveBrowserSources(context, arrayList2);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate as is, and the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

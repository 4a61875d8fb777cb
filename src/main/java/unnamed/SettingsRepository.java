package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Stream settings in the "broadcaster" preferences; enums are stored by name. */
public final class SettingsRepository {
    private static final String PREFS = "broadcaster";

    private SettingsRepository() {
    }

    /** The saved settings; a value never saved (or an unknown enum name) takes its default. */
    public static BroadcastSettings load(Context context) {
        BroadcastSettings d = new BroadcastSettings(-1);
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new BroadcastSettings(p.getString("url", d.url),
                named(Resolution.class, p.getString("resolution", null), d.resolution),
                p.getInt("fps", d.fps), p.getInt("videoKbps", d.videoKbps), p.getInt("audioKbps", d.audioKbps),
                p.getBoolean("adaptive", d.isAdaptive),
                named(Orientation.class, p.getString("orientation", null), d.orientation),
                p.getBoolean("stabilized", d.isStabilized), p.getInt("srtLatencyMs", d.srtLatencyMs),
                p.getBoolean("noiseSuppressed", d.isNoiseSuppressed),
                named(PowerMode.class, p.getString("power", null), d.power),
                named(Platform.class, p.getString("platform", null), d.platform),
                p.getString("serverUrl", d.serverUrl), p.getString("streamKey", d.streamKey));
    }

    public static void save(Context context, BroadcastSettings s) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("url", s.url)
                .putString("resolution", s.resolution.name())
                .putInt("fps", s.fps)
                .putInt("videoKbps", s.videoKbps)
                .putInt("audioKbps", s.audioKbps)
                .putBoolean("adaptive", s.isAdaptive)
                .putString("orientation", s.orientation.name())
                .putBoolean("stabilized", s.isStabilized)
                .putInt("srtLatencyMs", s.srtLatencyMs)
                .putBoolean("noiseSuppressed", s.isNoiseSuppressed)
                .putString("power", s.power.name())
                .putString("platform", s.platform.name())
                .putString("serverUrl", s.serverUrl)
                .putString("streamKey", s.streamKey)
                .apply();
        // The monitors read the live copy: the ping restarts on the saved URL.
        BroadcastManager.settings = s;
    }

    /** A kbps figure for display: "850 kbps", "2.5 Mbps". */
    public static String formatBitrate(int kbps) {
        return kbps < 1000 ? kbps + " kbps" : String.format(Locale.US, "%.1f Mbps", kbps / 1000f);
    }

    private static <E extends Enum<E>> E named(Class<E> type, String name, E fallback) {
        for (E e : type.getEnumConstants()) {
            if (e.name().equals(name)) return e;
        }
        return fallback;
    }

    /** Checks fn is a Kotlin function of arity arguments (throws ClassCastException if not). */
    public static void checkArity(int arity, Object fn) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(fn, arity);
    }
}

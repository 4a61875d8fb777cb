package unnamed;

import android.os.PowerManager;

public final class ThermalHelper {
    private ThermalHelper() {
    }

    /** Headroom forecast 10 s ahead (API 30+); NaN when unavailable. */
    public static float thermalHeadroom(PowerManager powerManager) {
        return powerManager.getThermalHeadroom(10);
    }
}

/*
 * Builds once, and then caches, a map from each Resolution in ENTRIES order to the frame rates
 * usable with it. It looks through the device's regular codecs for the first encoder reporting
 * video/avc. It then tests every rate in FRAME_RATES against that encoder's video capabilities.
 * The method is synchronized, so concurrent first calls build the table only once.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Frame rates (ascending, from BroadcastSettings.FRAME_RATES) the H.264 encoder can take at each
 * resolution, in either orientation. With no H.264 encoder to ask, every rate is offered.
 */
public final class FpsTable {
    /**
     * Null until the first call; the same map object is returned every time, so a caller's change
     * to it shows in later results.
     */
    private static LinkedHashMap<Resolution, List<Integer>> table;

    private FpsTable() {
    }

    public static synchronized LinkedHashMap<Resolution, List<Integer>> getFpsTable(Context context) {
        if (table != null) return table;
        MediaCodecInfo.VideoCapabilities caps = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                // The caps == null test keeps the first H.264 encoder found and ignores later
                // ones.
                if (type.equalsIgnoreCase("video/avc") && caps == null) {
                    caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                }
            }
        }
        LinkedHashMap<Resolution, List<Integer>> result = new LinkedHashMap<>();
        for (Object entry : Resolution.ENTRIES) {
            Resolution r = (Resolution) entry;
            List<Integer> rates = new ArrayList<>();
            for (Object rate : BroadcastSettings.FRAME_RATES) {
                int fps = (Integer) rate;
                // Both width×height and height×width are tried, so either orientation counts. For
                // example, if 1280×720 at 60 is refused but 720×1280 at 60 is accepted, 60 is
                // kept.
                if (caps == null || caps.areSizeAndRateSupported(r.width, r.height, fps)
                        || caps.areSizeAndRateSupported(r.height, r.width, fps)) {
                    rates.add(fps);
                }
            }
            result.put(r, rates);
        }
        // The cache is set only after the whole map is built.
        table = result;
        return result;
    }
}

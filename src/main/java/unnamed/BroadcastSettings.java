/*
 * Holds one immutable set of live-stream settings: target URL, resolution, frame rate, video and
 * audio bitrates, adaptive mode, orientation, stabilization, SRT latency, noise suppression, power
 * mode, platform, server URL and stream key. To change a setting, you build a new instance, either
 * through the full constructor or through copy$default, which keeps or replaces eight of the
 * fields by bit mask. resolveAuto turns the orientation setting into a portrait flag, and
 * getOrientedResolution turns a portrait flag into a width/height pair. isComplete asks StreamUrls
 * whether the URL passes validation, and equals, hashCode and toString cover all fourteen fields.
 */
package unnamed;

import java.util.List;

public final class BroadcastSettings {
    /**
     * Choice lists for fps and audioKbps, with LATENCY_RANGE for srtLatencyMs. Nothing in this
     * class checks a value against them. The defaults of 30 fps, 128 kbps and 2000 ms all lie
     * within them.
     */
    public static final List FRAME_RATES = Lists.listOf(new Integer[]{24, 25, 30, 50, 60});
    public static final List AUDIO_BITRATES_KBPS = Lists.listOf(new Integer[]{64, 96, 128, 160, 192, 256});
    public static final NumberRange LATENCY_RANGE = new NumberRange(120, 8000, 1);
    public final int audioKbps;
    public final boolean isAdaptive;
    public final boolean isNoiseSuppressed;
    public final boolean isStabilized;
    public final Orientation orientation;
    public final Platform platform;
    public final PowerMode power;
    public final Resolution resolution;
    public final int srtLatencyMs;
    public final String streamKey;
    public final String url;
    public final int videoKbps;
    public final int fps;
    public final String serverUrl;

    /**
     * The getClass() calls throw NullPointerException when url, resolution, orientation, powerMode
     * or platform is null, before any field is set. serverUrl and streamKey are stored unchecked,
     * and no numeric argument is range-checked.
     */
    public BroadcastSettings(String url, Resolution resolution, int fps, int videoKbps, int audioKbps, boolean isAdaptive, Orientation orientation, boolean isStabilized, int srtLatencyMs, boolean isNoiseSuppressed, PowerMode powerMode, Platform platform, String serverUrl, String streamKey) {
        url.getClass();
        resolution.getClass();
        orientation.getClass();
        powerMode.getClass();
        platform.getClass();
        this.url = url;
        this.resolution = resolution;
        this.fps = fps;
        this.videoKbps = videoKbps;
        this.audioKbps = audioKbps;
        this.isAdaptive = isAdaptive;
        this.orientation = orientation;
        this.isStabilized = isStabilized;
        this.srtLatencyMs = srtLatencyMs;
        this.isNoiseSuppressed = isNoiseSuppressed;
        this.power = powerMode;
        this.platform = platform;
        this.serverUrl = serverUrl;
        this.streamKey = streamKey;
    }

    /**
     * Copy with a keep-mask: a set bit in keepMask keeps the current field, and a clear bit takes the
     * argument. The bits are 1 url, 2 resolution, 4 fps, 8 videoKbps, 16 audioKbps, 32 isAdaptive,
     * 64 orientation and 256 srtLatencyMs. Bit 128 is ignored, and the remaining fields are always
     * kept. For example, keepMask = 375 replaces only videoKbps.
     */
    public static BroadcastSettings copy$default(BroadcastSettings broadcastSettings, String newUrl, Resolution newResolution, int newFps, int newVideoKbps, int newAudioKbps, boolean newIsAdaptive, Orientation newOrientation, int newSrtLatencyMs, int keepMask) {
        String url = (keepMask & 1) != 0 ? broadcastSettings.url : newUrl;
        Resolution resolution = (keepMask & 2) != 0 ? broadcastSettings.resolution : newResolution;
        int fps = (keepMask & 4) != 0 ? broadcastSettings.fps : newFps;
        int videoKbps = (keepMask & 8) != 0 ? broadcastSettings.videoKbps : newVideoKbps;
        int audioKbps = (keepMask & 16) != 0 ? broadcastSettings.audioKbps : newAudioKbps;
        boolean isAdaptive = (keepMask & 32) != 0 ? broadcastSettings.isAdaptive : newIsAdaptive;
        Orientation orientation = (keepMask & 64) != 0 ? broadcastSettings.orientation : newOrientation;
        boolean isStabilized = broadcastSettings.isStabilized;
        int srtLatencyMs = (keepMask & 256) != 0 ? broadcastSettings.srtLatencyMs : newSrtLatencyMs;
        boolean isNoiseSuppressed = broadcastSettings.isNoiseSuppressed;
        PowerMode power = broadcastSettings.power;
        Platform platform = broadcastSettings.platform;
        String serverUrl = broadcastSettings.serverUrl;
        String streamKey = broadcastSettings.streamKey;
        // These null checks run on the values already chosen. So a null newUrl, newResolution or
        // newOrientation whose keep bit is clear throws NullPointerException here. serverUrl and
        // streamKey are checked as well, unlike in the constructor.
        url.getClass();
        resolution.getClass();
        orientation.getClass();
        power.getClass();
        platform.getClass();
        serverUrl.getClass();
        streamKey.getClass();
        return new BroadcastSettings(url, resolution, fps, videoKbps, audioKbps, isAdaptive, orientation, isStabilized, srtLatencyMs, isNoiseSuppressed, power, platform, serverUrl, streamKey);
    }

    public final Pair<Integer, Integer> getOrientedResolution(boolean portrait) {
        Resolution resolution = this.resolution;
        // portrait swaps the axes. For example, width 1280 and height 720 give (720, 1280).
        if (portrait) {
            return new Pair<>(resolution.height, resolution.width);
        }
        return new Pair<>(resolution.width, resolution.height);
    }

    public final boolean isComplete() {
        // The URL is complete (valid) when validateLink returns null.
        return StreamUrls.validateLink(this.url) == null;
    }

    public final boolean resolveAuto(boolean devicePortrait) {
        // Ordinal 0 follows devicePortrait, 1 gives false and 2 gives true. Any other ordinal reaches
        // Fail.fail.
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Fail.fail();
                    return false;
                }
                return true;
            }
            return false;
        }
        return devicePortrait;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BroadcastSettings)) {
            return false;
        }
        BroadcastSettings broadcastSettings = (BroadcastSettings) obj;
        // url, serverUrl and streamKey go through KotlinChecks.areEqual. resolution, orientation,
        // power and platform are compared by reference, and the numbers and flags by value. All
        // fourteen fields take part, the same set that hashCode folds.
        return KotlinChecks.areEqual(this.url, broadcastSettings.url) && this.resolution == broadcastSettings.resolution && this.fps == broadcastSettings.fps && this.videoKbps == broadcastSettings.videoKbps && this.audioKbps == broadcastSettings.audioKbps && this.isAdaptive == broadcastSettings.isAdaptive && this.orientation == broadcastSettings.orientation && this.isStabilized == broadcastSettings.isStabilized && this.srtLatencyMs == broadcastSettings.srtLatencyMs && this.isNoiseSuppressed == broadcastSettings.isNoiseSuppressed && this.power == broadcastSettings.power && this.platform == broadcastSettings.platform && KotlinChecks.areEqual(this.serverUrl, broadcastSettings.serverUrl) && KotlinChecks.areEqual(this.streamKey, broadcastSettings.streamKey);
    }

    @Override
    public final int hashCode() {
        // Starts from url and folds each field in constructor order, with 31 as the multiplier at
        // every step, and ends by adding streamKey's hash. A field added to equals needs adding
        // here too.
        return this.streamKey.hashCode() + Mixer.combineString(this.serverUrl, (this.platform.hashCode() + ((this.power.hashCode() + ((Boolean.hashCode(this.isNoiseSuppressed) + Mixer.combine(this.srtLatencyMs, (Boolean.hashCode(this.isStabilized) + ((this.orientation.hashCode() + ((Boolean.hashCode(this.isAdaptive) + Mixer.combine(this.audioKbps, Mixer.combine(this.videoKbps, Mixer.combine(this.fps, (this.resolution.hashCode() + (this.url.hashCode() * 31)) * 31, 31), 31), 31)) * 31)) * 31)) * 31, 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // The labels handed to Mixer.appendFields sit between fps and audioKbps, so the output
        // still lists the fields in constructor order.
        StringBuilder sb = new StringBuilder("BroadcastSettings(url=");
        sb.append(this.url);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", fps=");
        Mixer.appendFields(sb, this.fps, ", videoKbps=", this.videoKbps, ", audioKbps=");
        sb.append(this.audioKbps);
        sb.append(", isAdaptive=");
        sb.append(this.isAdaptive);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", isStabilized=");
        sb.append(this.isStabilized);
        sb.append(", srtLatencyMs=");
        sb.append(this.srtLatencyMs);
        sb.append(", isNoiseSuppressed=");
        sb.append(this.isNoiseSuppressed);
        sb.append(", power=");
        sb.append(this.power);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", streamKey=");
        sb.append(this.streamKey);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Defaults: empty url, serverUrl and streamKey, 30 fps, 2500 video and 128 audio kbps,
     * adaptive, AUTO orientation, stabilized, 2000 ms latency, no noise suppression, BALANCED
     * power and CUSTOM platform. Only bit 2 of i is read, so i = 2 or 6 picks P720 and i = 0 or 1
     * picks P1080.
     */
    public BroadcastSettings(int i) {
        this("", (i & 2) != 0 ? Resolution.P720 : Resolution.P1080, 30, 2500, 128, true, Orientation.AUTO, true, 2000, false, PowerMode.BALANCED, Platform.CUSTOM, "", "");
    }
}

package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Immutable stream configuration, with equals and hashCode over all 14 fields. serverUrl and
 * streamKey are not null-checked in the constructor, but hashCode calls into them, so a null there
 * throws later.
 */
public final class BroadcastSettings {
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

    public BroadcastSettings(String str, Resolution resolution, int i, int i2, int i3, boolean z, Orientation orientation, boolean z2, int i4, boolean z3, PowerMode powerMode, Platform platform, String str2, String str3) {
        // These calls act as null checks. A null url, resolution, orientation, power or platform
        // throws NullPointerException here.
        str.getClass();
        resolution.getClass();
        orientation.getClass();
        powerMode.getClass();
        platform.getClass();
        this.url = str;
        this.resolution = resolution;
        this.fps = i;
        this.videoKbps = i2;
        this.audioKbps = i3;
        this.isAdaptive = z;
        this.orientation = orientation;
        this.isStabilized = z2;
        this.srtLatencyMs = i4;
        this.isNoiseSuppressed = z3;
        this.power = powerMode;
        this.platform = platform;
        this.serverUrl = str2;
        this.streamKey = str3;
    }

    /**
     * Copy with a keep-mask: a set bit in i5 keeps the current field, and a clear bit takes the
     * argument. The bits are 1 url, 2 resolution, 4 fps, 8 videoKbps, 16 audioKbps, 32 isAdaptive,
     * 64 orientation and 256 srtLatencyMs. Bit 128 is ignored, and the remaining fields are always
     * kept. For example, i5 = 375 replaces only videoKbps.
     */
    public static BroadcastSettings copy$default(BroadcastSettings broadcastSettings, String str, Resolution resolution, int i, int i2, int i3, boolean z, Orientation orientation, int i4, int i5) {
        String url = (i5 & 1) != 0 ? broadcastSettings.url : str;
        Resolution resolution2 = (i5 & 2) != 0 ? broadcastSettings.resolution : resolution;
        int i6 = (i5 & 4) != 0 ? broadcastSettings.fps : i;
        int i7 = (i5 & 8) != 0 ? broadcastSettings.videoKbps : i2;
        int i8 = (i5 & 16) != 0 ? broadcastSettings.audioKbps : i3;
        boolean z2 = (i5 & 32) != 0 ? broadcastSettings.isAdaptive : z;
        Orientation orientation2 = (i5 & 64) != 0 ? broadcastSettings.orientation : orientation;
        boolean z3 = broadcastSettings.isStabilized;
        int i9 = (i5 & 256) != 0 ? broadcastSettings.srtLatencyMs : i4;
        boolean z4 = broadcastSettings.isNoiseSuppressed;
        PowerMode power = broadcastSettings.power;
        Platform platform = broadcastSettings.platform;
        String serverUrl = broadcastSettings.serverUrl;
        String streamKey = broadcastSettings.streamKey;
        url.getClass();
        resolution2.getClass();
        orientation2.getClass();
        power.getClass();
        platform.getClass();
        // Unlike the constructor, this copy also rejects a null serverUrl or streamKey.
        serverUrl.getClass();
        streamKey.getClass();
        return new BroadcastSettings(url, resolution2, i6, i7, i8, z2, orientation2, z3, i9, z4, power, platform, serverUrl, streamKey);
    }

    public final Pair<Integer, Integer> getOrientedResolution(boolean z) {
        Resolution resolution = this.resolution;
        // z swaps the axes. For example, width 1280 and height 720 give (720, 1280).
        if (z) {
            return new Pair<>(resolution.height, resolution.width);
        }
        return new Pair<>(resolution.width, resolution.height);
    }

    public final boolean isComplete() {
        Set schemes = StreamUrls.SCHEMES;
        // The URL is complete (valid) when validateLink returns null.
        return StreamUrls.validateLink(this.url) == null;
    }

    public final boolean resolveAuto(boolean z) {
        // Ordinal 0 follows z, 1 gives false and 2 gives true. Any other ordinal reaches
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
        return z;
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
        return KotlinChecks.areEqual(this.url, broadcastSettings.url) && this.resolution == broadcastSettings.resolution && this.fps == broadcastSettings.fps && this.videoKbps == broadcastSettings.videoKbps && this.audioKbps == broadcastSettings.audioKbps && this.isAdaptive == broadcastSettings.isAdaptive && this.orientation == broadcastSettings.orientation && this.isStabilized == broadcastSettings.isStabilized && this.srtLatencyMs == broadcastSettings.srtLatencyMs && this.isNoiseSuppressed == broadcastSettings.isNoiseSuppressed && this.power == broadcastSettings.power && this.platform == broadcastSettings.platform && KotlinChecks.areEqual(this.serverUrl, broadcastSettings.serverUrl) && KotlinChecks.areEqual(this.streamKey, broadcastSettings.streamKey);
    }

    @Override
    public final int hashCode() {
        return this.streamKey.hashCode() + Mixer.combineString(this.serverUrl, (this.platform.hashCode() + ((this.power.hashCode() + ((Boolean.hashCode(this.isNoiseSuppressed) + Mixer.combine(this.srtLatencyMs, (Boolean.hashCode(this.isStabilized) + ((this.orientation.hashCode() + ((Boolean.hashCode(this.isAdaptive) + Mixer.combine(this.audioKbps, Mixer.combine(this.videoKbps, Mixer.combine(this.fps, (this.resolution.hashCode() + (this.url.hashCode() * 31)) * 31, 31), 31), 31)) * 31)) * 31)) * 31, 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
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
     * Defaults: empty url, serverUrl and streamKey, 30 fps, 2500 kbps video, 128 kbps audio,
     * adaptive, stabilized, 2000 ms SRT latency and balanced power. Bit 2 of i selects P720,
     * otherwise P1080.
     */
    public BroadcastSettings(int i) {
        this("", (i & 2) != 0 ? Resolution.P720 : Resolution.P1080, 30, 2500, 128, true, Orientation.AUTO, true, 2000, false, PowerMode.BALANCED, Platform.CUSTOM, "", "");
    }
}

/*
 * Carries one snapshot of battery and thermal readings. All six fields are final and set by the
 * single constructor, so a new reading needs a new instance.
 */
package unnamed;

/** Battery and thermal readings; batteryPercent is -1 and the boxed values null when unknown. */
public final class DeviceStatus {
    public final int batteryPercent;
    public final boolean isCharging;
    public final Float temperatureC;
    public final String thermalLabel;
    public final Float thermalHeadroom;
    public final Integer currentMa;

    public DeviceStatus(int batteryPercent, boolean isCharging, Float temperatureC, String thermalLabel, Float thermalHeadroom, Integer currentMa) {
        this.batteryPercent = batteryPercent;
        this.isCharging = isCharging;
        this.temperatureC = temperatureC;
        this.thermalLabel = thermalLabel;
        this.thermalHeadroom = thermalHeadroom;
        this.currentMa = currentMa;
    }
}

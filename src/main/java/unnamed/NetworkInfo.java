/*
 * Immutable snapshot of one network connection: a transport label, whether it is validated and
 * metered, upload and download speeds in kbps, and an optional signal strength. equals, hashCode
 * and toString are value-based and cover all six fields.
 */
package unnamed;

public final class NetworkInfo {
    /**
     * Stands for no connection: not validated, not metered, both speeds 0 and no signal reading.
     */
    public static final NetworkInfo OFFLINE = new NetworkInfo("Offline", false, false, 0, 0, null);
    public final int downKbps;
    public final boolean isMetered;
    public final boolean isValidated;
    /**
     * Nullable, as OFFLINE shows; hashCode adds 0 for null.
     */
    public final Integer signalDbm;
    public final String transport;
    public final int upKbps;

    public NetworkInfo(String transport, boolean isValidated, boolean isMetered, int upKbps, int downKbps, Integer signalDbm) {
        this.transport = transport;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.upKbps = upKbps;
        this.downKbps = downKbps;
        this.signalDbm = signalDbm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkInfo)) {
            return false;
        }
        NetworkInfo networkInfo = (NetworkInfo) obj;
        return this.transport.equals(networkInfo.transport) && this.isValidated == networkInfo.isValidated && this.isMetered == networkInfo.isMetered && this.upKbps == networkInfo.upKbps && this.downKbps == networkInfo.downKbps && KotlinChecks.areEqual(this.signalDbm, networkInfo.signalDbm);
    }

    @Override
    public final int hashCode() {
        // Folds transport, isValidated, isMetered, upKbps and downKbps with multiplier 31, then
        // adds signalDbm's hash. These are the same fields that equals compares.
        int hashCode = (((Boolean.hashCode(this.isValidated) + (this.transport.hashCode() * 31)) * 31) + Boolean.hashCode(this.isMetered)) * 31;
        int combine = Mixer.combine(this.downKbps, Mixer.combine(this.upKbps, hashCode, 31), 31);
        Integer num = this.signalDbm;
        return combine + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "NetworkInfo(transport=" + this.transport + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", upKbps=" + this.upKbps + ", downKbps=" + this.downKbps + ", signalDbm=" + this.signalDbm + ")";
    }
}

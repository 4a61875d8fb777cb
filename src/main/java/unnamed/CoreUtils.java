package unnamed;

public final class CoreUtils {
    /**
     * Re-entry of a suspended read of count bytes, resumed through frame: the read completes with
     * the value frame was resumed with, or throws the failure that value carries.
     */
    public static Object runSuspend(Object reader, int count, SuspendContinuation frame) {
        frame.suspendFlags &= Integer.MAX_VALUE;
        ResultChecks.checkResult(frame.result);
        return frame.result;
    }
}

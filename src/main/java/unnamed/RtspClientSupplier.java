/*
 * Wraps an RtspClient and kind as a no-argument Kotlin function, so one of two connection reports
 * can be passed around and run later.
 */
package unnamed;

import com.pedro.rtsp.rtsp.RtspClient;

import kotlin.jvm.functions.Function0;

public final class RtspClientSupplier implements Function0<Object> {

    public final int kind;
    public final RtspClient client;

    /**
     * The client comes first and kind second in this constructor.
     */
    public RtspClientSupplier(RtspClient receiver, int kind) {
        this.kind = kind;
        this.client = receiver;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls reportConnectionStarted; every other kind falls through to reportConnectionSuccess.
        return switch (kind) {
            case 0 -> RtspClient.reportConnectionStarted(client);
            default -> RtspClient.reportConnectionSuccess(client);
        };
    }

}

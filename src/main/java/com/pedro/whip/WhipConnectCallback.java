/*
 * Packs a WhipClient, a step index and an untyped payload into a Kotlin Function0 whose invoke
 * passes the payload to one of three WhipConnectSteps handlers.
 */
package com.pedro.whip;

import kotlin.jvm.functions.Function0;

public final class WhipConnectCallback implements Function0<Object> {
    public final int index;
    public final WhipClient client;
    public final Object payload;

    public WhipConnectCallback(WhipClient client, Object payload, int index) {
        this.index = index;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Only index 0 passes the payload uncast; index 1 casts it to Throwable and any other
        // index casts it to String, so a payload of the wrong type throws ClassCastException.
        return switch (this.index) {
            case 0 -> WhipConnectSteps.onResourceLocation(this.client, this.payload);
            case 1 -> WhipConnectSteps.reportConfigureError(this.client, (Throwable) this.payload);
            default -> WhipConnectSteps.reportConnectionFailed(this.client, (String) this.payload);
        };
    }
}

/*
 * Packs a WhipClient and a step index into a Kotlin Function0, so that one of seven
 * WhipConnectSteps reports can be deferred and later run for that client.
 */
package com.pedro.whip;

import kotlin.jvm.functions.Function0;

public final class WhipConnectTask implements Function0<Object> {
    public final int index;
    public final WhipClient client;

    public WhipConnectTask(WhipClient client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 are fixed, and any index outside them, negative ones included, falls
        // through to reportConnectionTimeout, so a mistyped index still produces a report.
        return switch (this.index) {
            case 0 -> WhipConnectSteps.reportConnectionStarted(this.client);
            case 1 -> WhipConnectSteps.reportConnectionSuccess(this.client);
            case 2 -> WhipConnectSteps.reportAuthSuccess(this.client);
            case 3 -> WhipConnectSteps.reportAuthError(this.client);
            case 4 -> WhipConnectSteps.reportDisconnect(this.client);
            case 5 -> WhipConnectSteps.reportConnectionClosed(this.client);
            default -> WhipConnectSteps.reportConnectionTimeout(this.client);
        };
    }
}

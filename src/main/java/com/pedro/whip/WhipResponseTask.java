/*
 * Packs a WhipClient, a RequestResponse and a step index into a Kotlin Function0 whose invoke
 * hands the response to one of two WhipConnectSteps handlers.
 */
package com.pedro.whip;

import com.pedro.whip.utils.RequestResponse;

import kotlin.jvm.functions.Function0;

public final class WhipResponseTask implements Function0<Object> {
    public final int index;
    public final WhipClient client;
    public final RequestResponse response;

    public WhipResponseTask(WhipClient client, RequestResponse requestResponse, int index) {
        this.index = index;
        this.client = client;
        this.response = requestResponse;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to onOfferResponse, and every other index goes to reportOfferAuthError with
        // the same response.
        return switch (this.index) {
            case 0 -> WhipConnectSteps.onOfferResponse(this.client, this.response);
            default -> WhipConnectSteps.reportOfferAuthError(this.client, this.response);
        };
    }
}

/*
 * Packs a UdpClient, a step index and a payload into a Kotlin Function0, so that a UdpConnectSteps
 * report can run later for that client.
 */
package com.pedro.udp;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class UdpConnectCallback implements Function0<Object> {
    public final int index;
    public final UdpClient client;
    public final Serializable payload;

    public UdpConnectCallback(UdpClient client, Serializable payload, int index) {
        this.index = index;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Index 0 casts the payload to String and any other index casts it to Throwable, so a
        // payload of the wrong type throws ClassCastException when invoked.
        return switch (this.index) {
            case 0 -> UdpConnectSteps.reportConnectionFailed(this.client, (String) this.payload);
            default -> UdpConnectSteps.reportConfigureError(this.client, (Throwable) this.payload);
        };
    }
}

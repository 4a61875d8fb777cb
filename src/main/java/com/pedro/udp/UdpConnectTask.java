/*
 * Packs a UdpClient and a step index into a Kotlin Function0 whose invoke runs one of four
 * UdpConnectSteps reports for that client.
 */
package com.pedro.udp;

import kotlin.jvm.functions.Function0;

public final class UdpConnectTask implements Function0<Object> {
    public final int index;
    public final UdpClient client;

    public UdpConnectTask(UdpClient client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 each pick a fixed step, and every other value, negative ones included,
        // reaches reportInvalidUrl.
        return switch (this.index) {
            case 0 -> UdpConnectSteps.reportConnectionStarted(this.client);
            case 1 -> UdpConnectSteps.reportConnectionSuccess(this.client);
            case 2 -> UdpConnectSteps.reportDisconnect(this.client);
            default -> UdpConnectSteps.reportInvalidUrl(this.client);
        };
    }
}

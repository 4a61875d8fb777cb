package com.pedro.udp;

import unnamed.Callback2;

/**
 * Runs one deferred connect step on the client, chosen by index; any index other than 0, 1 or 2
 * takes the default branch.
 */
public final class UdpConnectTask implements Callback2 {
    public final int index;
    public final UdpClient client;

    public UdpConnectTask(UdpClient client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> UdpConnectSteps.reportConnectionStarted(this.client);
            case 1 -> UdpConnectSteps.reportConnectionSuccess(this.client);
            case 2 -> UdpConnectSteps.reportDisconnect(this.client);
            default -> UdpConnectSteps.reportInvalidUrl(this.client);
        };
    }
}

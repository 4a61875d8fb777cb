// Stand-in for the steps of RootEncoder's UdpClient.connect coroutine, as the static lambda bodies
// that UdpConnectTask and UdpConnectCallback call; each reports one step to the
// client's ConnectChecker.
package com.pedro.udp;

import kotlin.Unit;

public final class UdpConnectSteps {
    private UdpConnectSteps() {
    }

    public static Object reportConnectionFailed(UdpClient client, String reason) {
        client.connectChecker.onConnectionFailed(reason);
        return Unit.INSTANCE;
    }

    public static Object reportConfigureError(UdpClient client, Throwable error) {
        client.connectChecker.onConnectionFailed("Error configure stream, " + error.getMessage());
        return Unit.INSTANCE;
    }

    public static Object reportConnectionStarted(UdpClient client) {
        client.connectChecker.onConnectionStarted(client.url);
        return Unit.INSTANCE;
    }

    public static Object reportConnectionSuccess(UdpClient client) {
        client.connectChecker.onConnectionSuccess();
        return Unit.INSTANCE;
    }

    public static Object reportDisconnect(UdpClient client) {
        client.connectChecker.onDisconnect();
        return Unit.INSTANCE;
    }

    public static Object reportInvalidUrl(UdpClient client) {
        client.connectChecker.onConnectionFailed("Invalid url");
        return Unit.INSTANCE;
    }
}

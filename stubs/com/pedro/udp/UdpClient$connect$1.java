// Stand-in for the steps of RootEncoder's UdpClient.connect coroutine, as the static lambda bodies
// that UdpConnectTask and UdpConnectCallback call; each reports one step to the
// client's ConnectChecker.
package com.pedro.udp;

import kotlin.Unit;

public final class UdpClient$connect$1 {
    private UdpClient$connect$1() {
    }

    public static Object f(UdpClient client, String reason) {
        client.connectChecker.onConnectionFailed(reason);
        return Unit.INSTANCE;
    }

    public static Object h(UdpClient client, Throwable error) {
        client.connectChecker.onConnectionFailed("Error configure stream, " + error.getMessage());
        return Unit.INSTANCE;
    }

    public static Object d(UdpClient client) {
        client.connectChecker.onConnectionStarted(client.url);
        return Unit.INSTANCE;
    }

    public static Object g(UdpClient client) {
        client.connectChecker.onConnectionSuccess();
        return Unit.INSTANCE;
    }

    public static Object i(UdpClient client) {
        client.connectChecker.onDisconnect();
        return Unit.INSTANCE;
    }

    public static Object c(UdpClient client) {
        client.connectChecker.onConnectionFailed("Invalid url");
        return Unit.INSTANCE;
    }
}

// Stand-in for the steps of RootEncoder's WhipClient.connect coroutine, as the static lambda bodies
// that WhipConnectTask, WhipConnectCallback and WhipResponseTask call; each reports one step to the
// client's ConnectChecker.
package com.pedro.whip;

import com.pedro.whip.utils.RequestResponse;

import kotlin.Unit;

public final class WhipClient$connect$1 {
    private WhipClient$connect$1() {
    }

    /** The server answered with the session resource location. */
    public static Object m(WhipClient client, Object location) {
        return Unit.INSTANCE;
    }

    public static Object o(WhipClient client, Throwable error) {
        client.connectChecker.onConnectionFailed("Error configure stream, " + error.getMessage());
        return Unit.INSTANCE;
    }

    public static Object c(WhipClient client, String reason) {
        client.connectChecker.onConnectionFailed(reason);
        return Unit.INSTANCE;
    }

    /** Offer answered: 2xx connects, anything else fails with the code. */
    public static Object k(WhipClient client, RequestResponse response) {
        if (response.code >= 200 && response.code < 300) client.connectChecker.onConnectionSuccess();
        else client.connectChecker.onConnectionFailed("Error configure stream, response code " + response.code);
        return Unit.INSTANCE;
    }

    /** Offer refused for its credentials. */
    public static Object n(WhipClient client, RequestResponse response) {
        client.connectChecker.onAuthError();
        return Unit.INSTANCE;
    }

    public static Object g(WhipClient client) {
        client.connectChecker.onConnectionStarted(client.url);
        return Unit.INSTANCE;
    }

    public static Object h(WhipClient client) {
        client.connectChecker.onConnectionSuccess();
        return Unit.INSTANCE;
    }

    public static Object p(WhipClient client) {
        client.connectChecker.onAuthSuccess();
        return Unit.INSTANCE;
    }

    public static Object i(WhipClient client) {
        client.connectChecker.onAuthError();
        return Unit.INSTANCE;
    }

    public static Object f(WhipClient client) {
        client.connectChecker.onDisconnect();
        return Unit.INSTANCE;
    }

    public static Object d(WhipClient client) {
        client.connectChecker.onConnectionFailed("Connection closed");
        return Unit.INSTANCE;
    }

    public static Object l(WhipClient client) {
        client.connectChecker.onConnectionFailed("Connection timeout");
        return Unit.INSTANCE;
    }
}

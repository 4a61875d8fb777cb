// Stand-in for the steps of RootEncoder's WhipClient.connect coroutine, as the static lambda bodies
// that WhipConnectTask, WhipConnectCallback and WhipResponseTask call; each reports one step to the
// client's ConnectChecker.
package com.pedro.whip;

import com.pedro.whip.utils.RequestResponse;

import kotlin.Unit;

public final class WhipConnectSteps {
    private WhipConnectSteps() {
    }

    /** The server answered with the session resource location. */
    public static Object onResourceLocation(WhipClient client, Object location) {
        return Unit.INSTANCE;
    }

    public static Object reportConfigureError(WhipClient client, Throwable error) {
        client.connectChecker.onConnectionFailed("Error configure stream, " + error.getMessage());
        return Unit.INSTANCE;
    }

    public static Object reportConnectionFailed(WhipClient client, String reason) {
        client.connectChecker.onConnectionFailed(reason);
        return Unit.INSTANCE;
    }

    /** Offer answered: 2xx connects, anything else fails with the code. */
    public static Object onOfferResponse(WhipClient client, RequestResponse response) {
        if (response.code >= 200 && response.code < 300) client.connectChecker.onConnectionSuccess();
        else client.connectChecker.onConnectionFailed("Error configure stream, response code " + response.code);
        return Unit.INSTANCE;
    }

    /** Offer refused for its credentials. */
    public static Object reportOfferAuthError(WhipClient client, RequestResponse response) {
        client.connectChecker.onAuthError();
        return Unit.INSTANCE;
    }

    public static Object reportConnectionStarted(WhipClient client) {
        client.connectChecker.onConnectionStarted(client.url);
        return Unit.INSTANCE;
    }

    public static Object reportConnectionSuccess(WhipClient client) {
        client.connectChecker.onConnectionSuccess();
        return Unit.INSTANCE;
    }

    public static Object reportAuthSuccess(WhipClient client) {
        client.connectChecker.onAuthSuccess();
        return Unit.INSTANCE;
    }

    public static Object reportAuthError(WhipClient client) {
        client.connectChecker.onAuthError();
        return Unit.INSTANCE;
    }

    public static Object reportDisconnect(WhipClient client) {
        client.connectChecker.onDisconnect();
        return Unit.INSTANCE;
    }

    public static Object reportConnectionClosed(WhipClient client) {
        client.connectChecker.onConnectionFailed("Connection closed");
        return Unit.INSTANCE;
    }

    public static Object reportConnectionTimeout(WhipClient client) {
        client.connectChecker.onConnectionFailed("Connection timeout");
        return Unit.INSTANCE;
    }
}

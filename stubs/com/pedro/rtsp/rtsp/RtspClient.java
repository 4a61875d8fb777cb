// Stand-in for RootEncoder's RtspClient: reportConnectionStarted and reportConnectionSuccess are the
// synthetic lambda bodies of its connect job (report the start, report the success) that
// RtspClientSupplier calls.
package com.pedro.rtsp.rtsp;

import com.pedro.common.ConnectChecker;

public class RtspClient {
    public ConnectChecker connectChecker;
    public String url;

    public static Object reportConnectionStarted(RtspClient client) {
        client.connectChecker.onConnectionStarted(client.url);
        return kotlin.Unit.INSTANCE;
    }

    public static Object reportConnectionSuccess(RtspClient client) {
        client.connectChecker.onConnectionSuccess();
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for RootEncoder's com.pedro.common.ConnectChecker: connection events of a stream client.
package com.pedro.common;

public interface ConnectChecker {
    void onConnectionStarted(String url);

    void onConnectionSuccess();

    void onConnectionFailed(String reason);

    void onDisconnect();

    void onAuthError();

    void onAuthSuccess();

    void onStreamingStats(StreamingStatsReport report);
}

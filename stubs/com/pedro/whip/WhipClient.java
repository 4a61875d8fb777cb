// Stand-in for RootEncoder's WhipClient (WebRTC-HTTP ingest client): the URL, the resource location
// the server gives and the ConnectChecker that WhipClient$connect$1 reports to. No WebRTC here.
package com.pedro.whip;

import com.pedro.common.ConnectChecker;

public class WhipClient {
    public final ConnectChecker connectChecker;
    public String url;
    public String location;

    public WhipClient(ConnectChecker connectChecker) {
        this.connectChecker = connectChecker;
    }
}

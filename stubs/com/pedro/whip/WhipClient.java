// Stand-in for RootEncoder's WhipClient (WebRTC-HTTP ingest client): the URL and the ConnectChecker
// that WhipConnectSteps reports to. No WebRTC here.
package com.pedro.whip;

import com.pedro.common.ConnectChecker;

public class WhipClient {
    public ConnectChecker connectChecker;
    public String url;
}

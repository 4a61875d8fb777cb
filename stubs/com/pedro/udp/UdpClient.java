// Stand-in for RootEncoder's UdpClient (MPEG-TS over UDP): the URL and the ConnectChecker that
// UdpConnectSteps reports to. No sending here.
package com.pedro.udp;

import com.pedro.common.ConnectChecker;

public class UdpClient {
    public ConnectChecker connectChecker;
    public String url;
}

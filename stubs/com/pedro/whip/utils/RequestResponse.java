// Stand-in for RootEncoder's com.pedro.whip.utils.RequestResponse: an HTTP answer of the WHIP server.
package com.pedro.whip.utils;

public final class RequestResponse {
    public int code;
}

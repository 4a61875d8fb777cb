// Stand-in for RootEncoder's com.pedro.whip.utils.RequestResponse: an HTTP answer of the WHIP server.
package com.pedro.whip.utils;

import java.util.Map;

public final class RequestResponse {
    public final int code;
    public final String body;
    public final Map<String, String> headers;

    public RequestResponse(int code, String body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}

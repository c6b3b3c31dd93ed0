// Stand-in for AndServer's HttpRequest: one parsed request, written from the app's calls.
package com.yanzhenjie.andserver.http;

public class HttpRequest {
    private final HttpMethod mMethod;
    private final String mPath;
    private final String mBody;

    public HttpRequest(HttpMethod method, String path, String body) {
        mMethod = method;
        mPath = path;
        mBody = body;
    }

    /** The path without the query string. */
    public String getPath() {
        return mPath;
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    /** The request body decoded as UTF-8 (empty when there is none). */
    public String getBody() {
        return mBody;
    }
}

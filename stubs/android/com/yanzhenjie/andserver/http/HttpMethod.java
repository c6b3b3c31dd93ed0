// Stand-in for AndServer's HttpMethod, written from the app's calls.
package com.yanzhenjie.andserver.http;

public enum HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE;

    public boolean allowBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}

// Stand-in for AndServer's HandlerAdapter: finds the handler for a request, written from the app's
// calls.
package com.yanzhenjie.andserver.framework.handler;

import com.yanzhenjie.andserver.http.HttpRequest;

public interface HandlerAdapter {

    /** The handler for this request, or null if the adapter has no matching route. */
    RequestHandler getHandler(HttpRequest request);
}

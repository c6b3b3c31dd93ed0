// Stand-in for AndServer's MappingAdapter: matches a request's path and method against the routes
// of getMappingMap(), written from the app's calls.
package com.yanzhenjie.andserver.framework.handler;

import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.mapping.Mapping;

import java.util.Map;

public abstract class MappingAdapter implements HandlerAdapter {

    protected abstract Map<Mapping, RequestHandler> getMappingMap();

    protected abstract Object getHost();

    @Override
    public RequestHandler getHandler(HttpRequest request) {
        for (Map.Entry<Mapping, RequestHandler> entry : getMappingMap().entrySet()) {
            Mapping mapping = entry.getKey();
            if (mapping.getPath().getRules().contains(request.getPath())
                    && mapping.getMethod().getRules().contains(request.getMethod().name())) {
                return entry.getValue();
            }
        }
        return null;
    }
}

/*
 * Serves GET /wc by calling wordCloud on the WordCloudCtl host, which appends to the shared
 * WebData.wc and returns it, so each request gets a longer string than the last. handle casts the
 * stored host back to WordCloudCtl, and any other host type would fail with ClassCastException.
 */
package com.evdenix.tm.webserver;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.mapping.Addition;
import com.yanzhenjie.andserver.mapping.Mapping;

import java.io.IOException;

public final class WordCloudCtlWordCloudHandler extends MappingHandler {
    private Object mHost;

    public WordCloudCtlWordCloudHandler(Object object, Mapping mapping, Addition addition, boolean async) {
        super(object, mapping, addition, async);
        this.mHost = object;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        AndServer.getContext();
        HttpMethod method = request.getMethod();
        if (method.allowBody())
            request.getBody();
        String wordCloud = ((WordCloudCtl)mHost).wordCloud();
        // The true flag marks the returned string as the response body, not a view name.
        return new ObjectView(true, wordCloud);
    }
}

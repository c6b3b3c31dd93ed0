/*
 * Serves GET /wordcloud by calling getWordCloud on the host controller and returning its string as
 * the response. The host is the ProjectController that the adapter passes in, kept as a plain
 * Object, so handle casts it back and any other host type would fail with ClassCastException on
 * each request.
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

public final class ProjectControllerGetWordCloudHandler extends MappingHandler {
    private Object mHost;

    public ProjectControllerGetWordCloudHandler(Object object, Mapping mapping, Addition addition, boolean async) {
        super(object, mapping, addition, async);
        this.mHost = object;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        AndServer.getContext();
        HttpMethod method = request.getMethod();
        if (method.allowBody())
            request.getBody();
        String wordCloud = ((ProjectController)mHost).getWordCloud();
        // The true flag marks the string as response output rather than a view name.
        return new ObjectView(true, wordCloud);
    }
}

package com.evdenix.tm.webserver;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.mapping.Addition;
import com.yanzhenjie.andserver.mapping.Mapping;

import java.io.IOException;
import java.util.Map;

/**
 * Serves GET /wordcloud by calling ProjectController.getWordCloud and returning its string as the
 * view.
 */
public final class ProjectControllerGetWordCloudHandler extends MappingHandler {
    private Object mHost;

    /**
     * object must be a ProjectController, because handle casts it on every request.
     */
    public ProjectControllerGetWordCloudHandler(Object object, Mapping mapping, Addition addition, boolean async) {
        super(object, mapping, addition, async);
        this.mHost = object;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        AndServer.getContext();
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object attr = request.getAttribute("http.message.converter"); // MessageConverter.
        if (attr != null && attr instanceof MessageConverter) {
            MessageConverter messageConverter = (MessageConverter) attr;
        }
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest)
            multipartRequest = (MultipartRequest) request;
        // A body is read only for methods that allow one.
        if (method.allowBody())
            request.getBody();
        Map<String, String> pathVariableMap = getPathVariable(path);
        String wordCloud;
        try {
            // The controller takes no arguments, so nothing from the request reaches it. This
            // throws ClassCastException if the host is not a ProjectController, but the adapter
            // always passes one.
            wordCloud = ((ProjectController)mHost).getWordCloud();
        } catch (Throwable throwable) {
            throw throwable;
        }
        ObjectView objectView = new ObjectView(true, wordCloud);
        return objectView;
    }
}

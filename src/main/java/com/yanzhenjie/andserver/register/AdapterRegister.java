/*
 * Keeps two handler adapters under the host key "default" and, when a host is registered, passes
 * each adapter stored for that host to the given register in list order.
 */
package com.yanzhenjie.andserver.register;

import com.evdenix.tm.webserver.ProjectControllerAdapter;
import com.evdenix.tm.webserver.WordCloudCtlAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册各种Adapter
 */

public final class AdapterRegister implements OnRegister {

    /**
     * Host name to its adapters; only the constructor fills it.
     */
    private Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        List<HandlerAdapter> defaultAdapters = new ArrayList<>();
        defaultAdapters.add(new ProjectControllerAdapter());
        defaultAdapters.add(new WordCloudCtlAdapter());
        mMap.put("default", defaultAdapters);


    }

    @Override
    public void onRegister(String host, Register register) {
        List<HandlerAdapter> handlerAdapters = mMap.get(host);
        // Any host other than "default" finds no entry, so nothing is added.
        if (handlerAdapters != null && !handlerAdapters.isEmpty()) {
            for (HandlerAdapter adapter : handlerAdapters) {
                register.addAdapter(adapter);
            }
        }
    }
}

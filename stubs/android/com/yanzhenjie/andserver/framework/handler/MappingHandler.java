// Stand-in for AndServer's MappingHandler: base of the app's route handlers, written from the app's
// calls.
package com.yanzhenjie.andserver.framework.handler;

import com.yanzhenjie.andserver.mapping.Addition;
import com.yanzhenjie.andserver.mapping.Mapping;

import java.util.Collections;
import java.util.Map;

public abstract class MappingHandler implements RequestHandler {

    /** The subclasses keep the host themselves; the other arguments are not needed here. */
    public MappingHandler(Object host, Mapping mapping, Addition addition, boolean async) {
    }

    /** The app's path rules have no {variables}, so there is never anything to extract. */
    protected Map<String, String> getPathVariable(String path) {
        return Collections.emptyMap();
    }
}

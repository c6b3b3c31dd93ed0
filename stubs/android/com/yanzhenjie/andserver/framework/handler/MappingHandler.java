// Stand-in for AndServer's MappingHandler: base of the app's route handlers, written from the app's
// calls.
package com.yanzhenjie.andserver.framework.handler;

import com.yanzhenjie.andserver.mapping.Addition;
import com.yanzhenjie.andserver.mapping.Mapping;

public abstract class MappingHandler implements RequestHandler {

    /** The subclasses keep the host themselves; the other arguments are not needed here. */
    public MappingHandler(Object host, Mapping mapping, Addition addition, boolean async) {
    }
}

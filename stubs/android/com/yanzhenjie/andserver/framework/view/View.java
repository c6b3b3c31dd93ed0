// Stand-in for AndServer's View: what a handler returns, written from the app's calls.
package com.yanzhenjie.andserver.framework.view;

public interface View {

    /** The response content; the server writes its toString() as the body. */
    Object getOutput();
}

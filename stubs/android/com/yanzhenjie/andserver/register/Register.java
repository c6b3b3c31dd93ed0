// Stand-in for AndServer's Register: collects the adapters an OnRegister adds, written from the app's
// calls.
package com.yanzhenjie.andserver.register;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

public interface Register {

    void addAdapter(HandlerAdapter adapter);
}

// Stand-in for AndServer (embedded HTTP server library): entry points written from the app's calls.
package com.yanzhenjie.andserver;

import android.content.Context;

public class AndServer {

    public static Server.Builder serverBuilder() {
        return new Server.Builder();
    }

    /**
     * The application context of the running process, looked up through the framework's hidden
     * ActivityThread.currentApplication() so callers need no Context of their own.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for AndServer's ObjectView, written from the app's calls.
package com.yanzhenjie.andserver.framework.view;

public class ObjectView implements View {
    private final Object mOutput;

    /** rest is accepted as the app passes it; every view is written as text. */
    public ObjectView(boolean rest, Object output) {
        mOutput = output;
    }

    @Override
    public Object getOutput() {
        return mOutput;
    }
}

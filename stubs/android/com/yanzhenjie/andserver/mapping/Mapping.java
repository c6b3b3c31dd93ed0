// Stand-in for AndServer's Mapping: the path and method of one route, written from the app's calls.
package com.yanzhenjie.andserver.mapping;

public class Mapping {
    Path mPath;
    Method mMethod;

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path path) {
        mPath = path;
    }

    public Method getMethod() {
        return mMethod;
    }

    public void setMethod(Method method) {
        mMethod = method;
    }
}

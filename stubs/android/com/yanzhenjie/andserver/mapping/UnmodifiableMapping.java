// Stand-in for AndServer's UnmodifiableMapping: a fixed copy of a Mapping, written from the app's
// calls.
package com.yanzhenjie.andserver.mapping;

public class UnmodifiableMapping extends Mapping {

    public UnmodifiableMapping(Mapping mapping) {
        mPath = mapping.mPath;
        mMethod = mapping.mMethod;
    }

    @Override
    public void setPath(Path path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setMethod(Method method) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for AndServer's UnmodifiableMethod: a fixed copy of a Method, written from the app's calls.
package com.yanzhenjie.andserver.mapping;

import java.util.ArrayList;
import java.util.Collections;

public class UnmodifiableMethod extends Method {

    public UnmodifiableMethod(Method method) {
        mRules = Collections.unmodifiableList(new ArrayList<>(method.mRules));
    }
}

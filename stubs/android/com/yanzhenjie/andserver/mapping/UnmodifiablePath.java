// Stand-in for AndServer's UnmodifiablePath: a fixed copy of a Path, written from the app's calls.
package com.yanzhenjie.andserver.mapping;

import java.util.ArrayList;
import java.util.Collections;

public class UnmodifiablePath extends Path {

    public UnmodifiablePath(Path path) {
        mRules = Collections.unmodifiableList(new ArrayList<>(path.mRules));
    }
}

// Stand-in for AndServer's mapping Method: the HTTP method names a route answers, written from the
// app's calls.
package com.yanzhenjie.andserver.mapping;

import java.util.ArrayList;
import java.util.List;

public class Method {
    List<String> mRules = new ArrayList<>();

    public void addRule(String rule) {
        mRules.add(rule);
    }

    public List<String> getRules() {
        return mRules;
    }
}

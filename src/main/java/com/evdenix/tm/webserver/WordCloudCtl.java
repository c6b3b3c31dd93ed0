package com.evdenix.tm.webserver;

public class WordCloudCtl {
    /**
     * Every call appends "aa" to the shared WebData.wc. For example, "abcabc" becomes "abcabcaa",
     * then "abcabcaaaa". Calls from several server threads append one at a time.
     */
    public String wordCloud() {
        synchronized (WebData.class) {
            WebData.wc +="aa";
            return WebData.wc;
        }
    }
}

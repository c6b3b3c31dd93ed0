package com.evdenix.tm.webserver;

public class WordCloudCtl {
    /**
     * Every call appends "aa" to the shared WebData.wc. For example, "abcabc" becomes "abcabcaa",
     * then "abcabcaaaa".
     */
    public String wordCloud() {
        WebData.wc +="aa";
        return WebData.wc;
    }
}

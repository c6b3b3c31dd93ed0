package com.evdenix.tm.util;

/**
 * Holds the backend host; the requests themselves go through OkUtil.
 */
public class OkHttpUtil {
    private String host;

    public OkHttpUtil(String host) {
        this.host = host;
    }
}

/*
 * Shared static strings; WordCloudCtl appends to wc while locking this class.
 */
package com.evdenix.tm.webserver;

public class WebData {
    public static String wc = "abcabc";
    public static String wordCloud = "";
    public static String week = "";
    public static String hour = "";
    public static String ages = "";
}

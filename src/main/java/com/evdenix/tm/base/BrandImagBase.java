/*
 * Abstract getters for an item's title name, info name and image.
 */
package com.evdenix.tm.base;

public abstract class BrandImagBase {
    public abstract String getTitle_name();
    public abstract String getInfo_name();
    public abstract String getImg();

}

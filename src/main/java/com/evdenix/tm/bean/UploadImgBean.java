package com.evdenix.tm.bean;

import java.util.List;

/**
 * Upload reply: the stored names of the uploaded files.
 */
public class UploadImgBean {

    private List<String> fileName;

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }
}

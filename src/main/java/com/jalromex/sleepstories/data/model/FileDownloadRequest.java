/*
 * Serializable pair of a local file name and the remote URL to fetch it from. There are no
 * setters, so both values are fixed at construction.
 */
package com.jalromex.sleepstories.data.model;

import java.io.Serializable;

public class FileDownloadRequest implements Serializable {

    private String fileName;
    private String remoteUrl;

    public FileDownloadRequest(String fileName, String remoteUrl) {
        this.fileName = fileName;
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

}

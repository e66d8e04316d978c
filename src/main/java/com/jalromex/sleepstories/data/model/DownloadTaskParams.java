/*
 * Serializable holder of a remote URL, a target file and a temp file, all fixed when the object is
 * constructed.
 */
package com.jalromex.sleepstories.data.model;

import java.io.File;
import java.io.Serializable;

public class DownloadTaskParams implements Serializable {
    private File targetFile;
    private String remoteUrl;
    private File tempFile;

    /**
     * The arguments come URL first, then target, then temp, and getLocalFile returns the target
     * file.
     */
    public DownloadTaskParams(String remoteUrl, File targetFile, File tempFile) {
        this.targetFile = targetFile;
        this.remoteUrl = remoteUrl;
        this.tempFile = tempFile;
    }

    public File getLocalFile() {
        return targetFile;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public File getTempFile() {
        return tempFile;
    }
}

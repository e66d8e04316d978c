package com.jalromex.sleepstories.media.download;

/** What a DownloadTask reports to FileDownloadService (written: named by it, found nowhere). */
public interface DownloadCallback {
    void onProgressUpdate(int progressPercentage);

    void onCancelled(String cancelMessage);

    void onError(Exception exception);

    void onComplete();
}

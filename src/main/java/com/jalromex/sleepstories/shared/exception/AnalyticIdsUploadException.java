/*
 * Checked exception for a failed upload of analytic ids, with a fixed message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class AnalyticIdsUploadException extends Exception {

    public AnalyticIdsUploadException(Throwable throwable) {
        super("Unable to upload analytic ids", throwable);
    }
}

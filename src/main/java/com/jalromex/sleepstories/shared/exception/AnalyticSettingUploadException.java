/*
 * Checked exception for a failed upload of the analytics opt-in setting, with a fixed message and
 * the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class AnalyticSettingUploadException extends Exception {

    public AnalyticSettingUploadException(Throwable throwable) {
        super("Unable to upload analyticsOptIn", throwable);
    }
}

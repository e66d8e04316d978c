/*
 * Checked exception for an unsupported feature, built with no message and no cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class FeatureNotSupportedException extends Exception {
    public FeatureNotSupportedException() {
        super();
    }
}

/*
 * Checked exception marking a retryable failure; both constructors use the same fixed message, one
 * with a cause and one without.
 */
package com.jalromex.sleepstories.shared.exception;

public class RetryableException extends Exception {

    public RetryableException(Throwable throwable) {
        super("Retryable exception", throwable);
    }

    public RetryableException() {
        super("Retryable exception");
    }
}

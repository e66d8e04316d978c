/*
 * Checked exception for too many attempts, carrying a fixed user-facing message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class TooManyRequestsException extends Exception {

    public TooManyRequestsException(Throwable throwable) {
        super("Too many attempts. Please wait a minute and try again", throwable);
    }

}

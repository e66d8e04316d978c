/*
 * Checked exception for an unverified email, carrying a fixed user-facing message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class EmailNotVerifiedException extends Exception {

    public EmailNotVerifiedException(Throwable throwable) {
        super("Email is not verified. Please verify email.", throwable);
    }

}

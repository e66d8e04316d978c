/*
 * Checked exception for a wrong email or password, carrying a fixed user-facing message and the
 * cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class AuthenticationFailedException extends Exception {

    public AuthenticationFailedException(Throwable throwable) {
        super("This email or password is incorrect. Please try again.", throwable);
    }

}

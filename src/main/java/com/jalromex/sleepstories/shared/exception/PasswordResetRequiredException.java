/*
 * Checked exception for a password that was reset and must be set again, with a fixed user-facing
 * message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class PasswordResetRequiredException extends Exception {

    public PasswordResetRequiredException(Throwable throwable) {
        super("We've reset your password for security reasons. Please set a new one by using \"Forgot Password\"", throwable);
    }

}

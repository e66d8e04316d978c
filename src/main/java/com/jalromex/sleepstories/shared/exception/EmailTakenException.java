/*
 * Checked exception for an email that is already taken, with a fixed user-facing message and the
 * cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class EmailTakenException extends Exception {

    public EmailTakenException(Throwable throwable) {
        super("This email is already taken. Please choose a different one and try again", throwable);
    }
}

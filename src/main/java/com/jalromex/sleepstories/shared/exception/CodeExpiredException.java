/*
 * Checked exception for an expired link, with a fixed user-facing message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class CodeExpiredException extends Exception {
    public CodeExpiredException(Throwable throwable) {
        super("Link expired. Please try again.", throwable);
    }

}

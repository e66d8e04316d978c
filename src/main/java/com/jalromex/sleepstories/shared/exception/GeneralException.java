/*
 * Checked exception that can be built with or without a caller-supplied message.
 */
package com.jalromex.sleepstories.shared.exception;

public class GeneralException extends Exception {

    public GeneralException() {
    }

    public GeneralException(String message) {
        super(message);
    }
}

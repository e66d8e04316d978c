/*
 * Checked exception for a lack of storage, carrying only a caller-supplied message.
 */
package com.jalromex.sleepstories.shared.exception;

public class NotEnoughStorageException extends Exception {

    public NotEnoughStorageException(String message) {
        super(message);
    }

}

/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}

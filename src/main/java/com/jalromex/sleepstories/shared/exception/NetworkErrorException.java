/*
 * Checked exception for a failed network call, carrying a fixed user-facing message that points to
 * support, and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class NetworkErrorException extends Exception {

    public NetworkErrorException(Throwable throwable) {
        super("Something went wrong. Please check your connection and try again or let us know about the issue by using \"Contact Us\" in Settings", throwable);
    }

}

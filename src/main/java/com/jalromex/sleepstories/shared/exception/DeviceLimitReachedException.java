/*
 * Checked exception for a reached device limit, carrying a fixed user-facing message and the
 * cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class DeviceLimitReachedException extends Exception {

    public DeviceLimitReachedException(Throwable throwable) {
        super("You are already logged in on 3 devices. Remove a device to continue on this one", throwable);
    }

}

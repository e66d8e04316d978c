/*
 * Checked exception for a device that is already logged out, with a fixed message and cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class DeviceNotFoundException extends Exception {

    public DeviceNotFoundException(Throwable throwable) {
        super("This device has already been logged out.", throwable);
    }

}

/*
 * Checked exception for an offer that cannot be shared right now, with a fixed user-facing message
 * and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class ReferralSharingNotAvailableException extends Exception {

    public ReferralSharingNotAvailableException(Throwable throwable) {
        super("Sorry, you can't share our special offer with your friends at the moment.", throwable);
    }

}

/*
 * Checked exception for a promotional code that cannot be redeemed, with a fixed user-facing
 * message and the cause; the message holds a line break.
 */
package com.jalromex.sleepstories.shared.exception;

public class ReferralRedemptionNotAvailableException extends Exception {

    public ReferralRedemptionNotAvailableException(Throwable throwable) {
        super("Oh dear, this promotional code is invalid. \nPlease try again or check with your friend. ", throwable);
    }

}

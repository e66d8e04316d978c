/*
 * Checked exception for an offer refused to a current subscriber, carrying a fixed user-facing
 * message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class AlreadySubscribedException extends Exception {

    public AlreadySubscribedException(Throwable throwable) {
        super("You are not entitled to this offer as you are currently a subscriber. ", throwable);
    }

}

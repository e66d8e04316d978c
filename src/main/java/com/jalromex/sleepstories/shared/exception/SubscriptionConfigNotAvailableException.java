/*
 * Checked exception for subscription configuration that is not available, with a fixed message and
 * the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class SubscriptionConfigNotAvailableException extends Exception {

    public SubscriptionConfigNotAvailableException(Throwable throwable) {
        super("Subscription configuration not available ", throwable);
    }

}

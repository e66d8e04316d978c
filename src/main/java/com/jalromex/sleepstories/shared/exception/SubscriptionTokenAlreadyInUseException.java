/*
 * Checked exception for a subscription that is linked to another account, carrying a fixed
 * user-facing message and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class SubscriptionTokenAlreadyInUseException extends Exception {

    public SubscriptionTokenAlreadyInUseException(Throwable throwable) {
        super("Your subscription is already linked to another account. To change, please contact us", throwable);
    }

}

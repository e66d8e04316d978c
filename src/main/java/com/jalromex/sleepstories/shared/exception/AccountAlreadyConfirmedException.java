/*
 * Checked exception for an account that is already confirmed, carrying a fixed user-facing message
 * and the cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class AccountAlreadyConfirmedException extends Exception {

    public AccountAlreadyConfirmedException(Throwable throwable) {
        super("Account already confirmed. Please log in to access your account", throwable);
    }

}

/*
 * Checked exception for details that match no account, with a fixed user-facing message and the
 * cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class UserNotFoundException extends Exception {

    public UserNotFoundException(Throwable throwable) {
        super("No account matches entered details.", throwable);
    }

}

package com.jalromex.sleepstories.ui.account.signup;

/**
 * Base of the account request UI states: in progress, succeeded, and the error message of a
 * failure (null when there is none).
 */
public class AccountUiEvent {
    protected final boolean inProgress;
    protected final boolean success;
    protected final String errorMessage;

    public AccountUiEvent(boolean inProgress, boolean success, String errorMessage) {
        this.inProgress = inProgress;
        this.success = success;
        this.errorMessage = errorMessage;
    }
}

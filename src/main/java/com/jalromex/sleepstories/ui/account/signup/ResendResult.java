package com.jalromex.sleepstories.ui.account.signup;

/**
 * The outcome of an account request of the older screens (resending the confirmation email,
 * signing out, refreshing the subscription): success, or the error it failed with. Written from
 * its callers (VerifyEmailViewModel, SettingsPresenterImpl); found nowhere.
 */
public class ResendResult {
    private final boolean success;
    private final Throwable error;

    public ResendResult(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getError() {
        return error;
    }
}

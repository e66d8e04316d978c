package com.jalromex.sleepstories.ui.account;

import com.jalromex.sleepstories.ui.account.signup.ResendResult;

/**
 * The outcome of an account request (password reset, new password, account confirmation, sign
 * out), posted where a ResendResult is observed. Written from its callers (ForgotPasswordViewModel,
 * LoginViewModel, SettingsPresenterImpl); found nowhere.
 */
public class AccountResource extends ResendResult {

    public AccountResource(boolean success, Throwable error) {
        super(success, error);
    }

    public static AccountResource success() {
        return new AccountResource(true, null);
    }
}

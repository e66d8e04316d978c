/*
 * UI state for a subscription validity check: in progress, failed with a Throwable, or finished
 * with a valid or invalid answer.
 */
package com.jalromex.sleepstories.networking.restapi.billing;

import com.jalromex.sleepstories.ui.account.signup.AccountUiEvent;

public class SubscriptionValidCheckUiData extends AccountUiEvent {

    private final Throwable error;
    private boolean isSubscriptionValid;

    public SubscriptionValidCheckUiData(boolean inProgress, boolean success, Throwable error, boolean isSubscriptionValid) {
        // Only the error message goes to the superclass, or null without an error; the full
        // Throwable stays here for getError.
        super(inProgress, success, error != null ? error.getMessage() : null);
        this.isSubscriptionValid = isSubscriptionValid;
        this.error = error;
    }

    public Throwable getError() { return error; }
    public boolean isSubscriptionValid() { return isSubscriptionValid; }

    public static SubscriptionValidCheckUiData inProgress() {
        // isSubscriptionValid is false in the progress and error states, so callers must check
        // success before reading it as a real answer.
        return new SubscriptionValidCheckUiData(true, false, null, false);
    }

    public static SubscriptionValidCheckUiData error(Throwable throwable) {
        return new SubscriptionValidCheckUiData(false, false, throwable, false);
    }

    public static SubscriptionValidCheckUiData success(boolean isSubscriptionValid) {
        return new SubscriptionValidCheckUiData(false, true,null, isSubscriptionValid);
    }
}

/*
 * Holds whether the login prompt check is enabled and the date the account state was last checked,
 * with plain getters and setters.
 */
package com.jalromex.sleepstories.data.account;

import org.threeten.bp.LocalDate;

/**
 * Class that stores login prompt check variables.
 */
public class LoginPromptCheckState {

    private boolean enabled;
    private LocalDate accountStateLastCheckedDate;

    public boolean isEnabled() {
        return enabled;
    }

    public LocalDate getAccountStateLastCheckedDate() {
        // A date that was never set reads as LocalDate.MIN, so it compares as earlier than any
        // real date.
        if (accountStateLastCheckedDate == null) {
            return LocalDate.MIN;
        }
        return accountStateLastCheckedDate;
    }

    public void setAccountStateLastCheckedDate(LocalDate accountStateLastCheckedDate) {
        this.accountStateLastCheckedDate = accountStateLastCheckedDate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

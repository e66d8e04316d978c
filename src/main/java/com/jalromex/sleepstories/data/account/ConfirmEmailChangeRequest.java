/*
 * Carries a username and confirmation code together; the constructor takes the username first.
 */
package com.jalromex.sleepstories.data.account;

public class ConfirmEmailChangeRequest
{
    String confirmationCode;

    String username;

    public ConfirmEmailChangeRequest(String username, String confirmationCode)
    {
        this.confirmationCode = confirmationCode;
        this.username = username;
    }
}

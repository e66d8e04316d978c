package com.jalromex.sleepstories.networking.authapi;

import com.jalromex.sleepstories.data.account.ConfirmEmailChangeRequest;
import com.jalromex.sleepstories.data.account.NetworkResponse;

import i.a.i_2;

/**
 * Source for confirming an account email change, with the result wrapped in i_2.
 */
public interface EmailAuthDataSource {
    i_2<NetworkResponse> confirmEmailChange(ConfirmEmailChangeRequest request);
}

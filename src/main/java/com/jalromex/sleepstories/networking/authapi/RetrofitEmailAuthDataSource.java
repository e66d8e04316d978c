/*
 * Implements EmailAuthDataSource by forwarding confirmEmailChange to the AccountApi given at
 * construction and returning its result unchanged, with no mapping or error handling.
 */
package com.jalromex.sleepstories.networking.authapi;

import com.jalromex.sleepstories.data.account.ConfirmEmailChangeRequest;
import com.jalromex.sleepstories.data.account.NetworkResponse;
import com.jalromex.sleepstories.networking.restapi.AccountApi;

import i.a.i_2;

public class RetrofitEmailAuthDataSource implements EmailAuthDataSource {

    private AccountApi api;

    public RetrofitEmailAuthDataSource(AccountApi api) {
        this.api = api;
    }

    @Override
    public i_2<NetworkResponse> confirmEmailChange(ConfirmEmailChangeRequest request) {
        return api.confirmEmailChange(request);
    }
}

package com.jalromex.sleepstories.networking.authapi;

import com.jalromex.sleepstories.data.account.ConfirmEmailChangeRequest;
import com.jalromex.sleepstories.data.account.NetworkResponse;

import io.reactivex.Observable;

/**
 * Source for confirming an account email change, with the result wrapped in an Observable.
 */
public interface EmailAuthDataSource {
    Observable<NetworkResponse> confirmEmailChange(ConfirmEmailChangeRequest request);
}

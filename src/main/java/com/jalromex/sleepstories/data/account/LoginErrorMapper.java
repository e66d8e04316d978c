/*
 * RxJava Function that needs an ErrorHandler target; each item goes with that handler to
 * AccountRepository.invokeErrorHandler, and its result is returned.
 */
package com.jalromex.sleepstories.data.account;

import io.reactivex.rxjava3.functions.Function;

public final class LoginErrorMapper implements Function, xe.h_2.d_2 {
    public final Object target;

    public LoginErrorMapper(Object target) {
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.invokeErrorHandler((ErrorHandler) this.target, obj);
    }
}

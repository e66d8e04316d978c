/*
 * RxJava Function that maps a Throwable through AccountRepository.handleLoadError; any other input
 * type throws ClassCastException at the cast.
 */
package com.jalromex.sleepstories.data.account;

import io.reactivex.rxjava3.functions.Function;

public final class AccountErrorMapper2 implements Function {
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return AccountRepository.handleLoadError((Throwable) obj);
    }
}

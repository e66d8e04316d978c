/*
 * Kotlin Function1 that casts its argument to Throwable and returns
 * AccountRepository.handleRequestError's result for it.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AccountRepository.handleRequestError((Throwable) obj);
    }
}

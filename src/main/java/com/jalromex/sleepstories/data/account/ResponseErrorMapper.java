/*
 * Kotlin Function1 that casts its argument to a Retrofit Response and returns
 * AccountRepository.mapResponse's result.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class ResponseErrorMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AccountRepository.mapResponse((Response) obj);
    }
}

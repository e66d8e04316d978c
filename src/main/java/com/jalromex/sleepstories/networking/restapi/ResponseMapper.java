/*
 * A Function1 that casts its argument to a Retrofit Response and returns the result of
 * BillingRetrofitScreenDataSource.mapResponse for it.
 */
package com.jalromex.sleepstories.networking.restapi;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class ResponseMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        Object obj = object;
        return BillingRetrofitScreenDataSource.mapResponse((Response) obj);
    }
}

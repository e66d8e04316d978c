/*
 * Builds one process-wide client stack in static initializers and hands out API interfaces from it
 * through createService, all against BASE_URL.
 */
package com.jalromex.sleepstories.networking.restapi;

import com.jalromex.sleepstories.data.model.network.SubscriptionJsonAdapter;
import com.serjltt.moshi.adapters.c;
import com.squareup.moshi.n_2;

import k.h0.a;
import k.y;

import retrofit2.adapter.rxjava2.g_2;
import retrofit2.t;

public class ServiceGenerator {
    private static final String BASE_URL = "https://api.bedtime.example/";

    private static t retrofit;

    private static a loggingInterceptor;

    static {
        loggingInterceptor = new a();
        // Request and response bodies may carry account data, so only request lines are logged
        loggingInterceptor.c(a.a_2.BASIC);
    }

    private static y okHttpClient;

    static {
        // Static blocks run in source order, so loggingInterceptor exists before it is added here,
        // and okHttpClient and moshi exist before the last block reads them.
        y.a httpClient = new y.a();
        httpClient.a(loggingInterceptor);
        okHttpClient = httpClient.c();
    }

    private static n_2 moshi;

    static {
        n_2.a moshiBuilder = new n_2.a();

        moshiBuilder.a(c.a);
        moshiBuilder.b(new SubscriptionJsonAdapter());

        moshi = moshiBuilder.d();
    }

    static {
        t.b builder = new t.b();
        builder.c(BASE_URL);
        builder.b(retrofit2.y.a.a.f(moshi));
        builder.a(g_2.d());
        builder.g(okHttpClient);
        retrofit = builder.e();
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.b(serviceClass);
    }
}

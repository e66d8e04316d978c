/*
 * A Function1 whose behaviour is fixed by kind. kind 0 reads a Retrofit Response through
 * BillingRetrofitScreenDataSource.readResponse. Any other kind accepts a ModelEvent and returns
 * Unit.
 */
package com.jalromex.sleepstories.networking.restapi;

import kotlin.jvm.functions.Function1;

import model.ModelEvent;

import kotlin.Unit;

import retrofit2.Response;

public final class ResponseSwitchFunction implements Function1 {
    public final int kind;

    public ResponseSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        Object obj = object;
        int i = this.kind;
        if (i == 0) {
            Object result = BillingRetrofitScreenDataSource.readResponse((Response) obj);
            return result;
        }
        // The cast rejects any argument that is not a ModelEvent with ClassCastException.
        ModelEvent event = (ModelEvent) obj;
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one untyped target and serves three callback interfaces, each casting the target to a
 * different type. handle reads the schema field with the target as a CacheSourceEmitter. accept
 * forwards to it as a MultiCallback. apply passes it as a ResponseMapper to
 * BillingRetrofitScreenDataSource.applyResponseMapper. A call whose cast does not match the
 * target's type throws ClassCastException.
 */
package com.jalromex.sleepstories.networking.restapi;

import app.ui.MultiCallback;

import cache.CacheSourceEmitter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import proto.FieldReader;
import proto.FieldStrategy;
import proto.Schema;

public final class DelegatingHandler implements Function, Consumer, FieldStrategy.Handler {

    public final Object target;

    public DelegatingHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object handle(FieldReader obj, Schema.Field obj2, int i) {
        return obj.readField(obj2, (CacheSourceEmitter) this.target);
    }

    @Override
    public void accept(Object obj) {
        ((MultiCallback) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object var1) {
        return BillingRetrofitScreenDataSource.applyResponseMapper((ResponseMapper) this.target, var1);
    }
}

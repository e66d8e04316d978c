/*
 * Acts as both an RxJava Consumer and an RxJava Function over one Function1 target. The type the
 * target must have depends on the call. accept needs a UiActionCallback and forwards the value to
 * it. apply needs an OrientationValueMapper and hands it, with the value, to
 * BillingRetrofitScreenDataSource.applyValueMapper.
 */
package com.jalromex.sleepstories.networking.restapi;

import cards.UiActionCallback;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ApplyAcceptHandler implements Function, Consumer {
    public final Function1 target;

    public ApplyAcceptHandler(Function1 target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        ((UiActionCallback) this.target).invoke(object);
    }

    @Override
    public Object apply(Object var1) {
        return BillingRetrofitScreenDataSource.applyValueMapper((OrientationValueMapper) this.target, var1);
    }
}

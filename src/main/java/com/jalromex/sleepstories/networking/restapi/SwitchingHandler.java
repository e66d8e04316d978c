/*
 * Acts as both an RxJava Consumer and an RxJava Function over one Function1 target. accept chooses
 * the target's expected type by kind. apply ignores kind: it treats the target as a
 * ResponseSwitchFunction and passes it, with the value, to
 * BillingRetrofitScreenDataSource.applySwitchFunction.
 */
package com.jalromex.sleepstories.networking.restapi;

import app.cards.ActivityLaunchErrorHandler;

import app.ui.ActionCallback;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class SwitchingHandler implements Function, Consumer {
    public final int kind;

    public final Function1 target;

    public SwitchingHandler(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        Object obj = object;
        int i = this.kind;
        // Only kind 1 routes to an ActivityLaunchErrorHandler. Every other kind, including 0,
        // falls through to ActionCallback, and the cast fails if the target has another type.
        if (i == 1) {
            ActivityLaunchErrorHandler activityLaunchErrorHandler = (ActivityLaunchErrorHandler) this.target;
            activityLaunchErrorHandler.invoke(obj);
            return;
        }
        ActionCallback actionCallback = (ActionCallback) this.target;
        actionCallback.invoke(obj);
    }

    @Override
    public Object apply(Object var1) {
        return BillingRetrofitScreenDataSource.applySwitchFunction((ResponseSwitchFunction) this.target, var1);
    }
}

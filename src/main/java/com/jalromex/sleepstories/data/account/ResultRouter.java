/*
 * RxJava Consumer that forwards each item to a stored Kotlin Function1.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.onboarding.OnboardingTabsFunction;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultRouter implements Consumer {
    public final int kind;
    public final Function1 function;

    /**
     * Nothing is checked here; the cast happens only in accept, so a Function1 of another class is
     * stored without error and fails later with ClassCastException.
     */
    public ResultRouter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Every kind invokes the function as an OnboardingTabsFunction.
        switch (this.kind) {
            default:
                ((OnboardingTabsFunction) this.function).invoke(obj);
                return;
        }
    }

}

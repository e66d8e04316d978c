package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.onboarding.OnboardingTabsFunction;

import kotlin.jvm.functions.Function1;

import sn.g_2;

public final class ResultRouter implements g_2 {
    public final int kind;
    public final Function1 function;

    public ResultRouter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        // Every kind invokes the function as an OnboardingTabsFunction.
        switch (this.kind) {
            default:
                ((OnboardingTabsFunction) this.function).invoke(obj);
                return;
        }
    }

}

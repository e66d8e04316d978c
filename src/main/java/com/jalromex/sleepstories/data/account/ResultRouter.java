package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.onboarding.OnboardingTabsFunction;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import sn.g_2;

public final class ResultRouter implements g_2, sn.o_2 {
    public final int kind;
    public final Function1 function;

    public ResultRouter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        // Kind 0 passes the ErrorMapper to AccountManager. Any other kind invokes the function as
        // an OnboardingTabsFunction.
        switch (this.kind) {
            case 0:
                AccountManager.invokeErrorMapper((ErrorMapper) this.function, obj);
                return;
            default:
                ((OnboardingTabsFunction) this.function).invoke(obj);
                return;
        }
    }

    /**
     * apply always casts to ErrorMapper whatever the kind, so it works only on instances built
     * with one.
     */
    @Override // sn.o_2
    public Object apply(Object obj) {
        return CustomPlaylistsRepository.invokeErrorMapper((ErrorMapper) this.function, obj);
    }
}

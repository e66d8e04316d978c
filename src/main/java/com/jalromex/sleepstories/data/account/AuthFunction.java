package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

import sn.g_2;

/**
 * Hands each accepted item to the function. (Its apply branch, a merged copy of a mapping lambda
 * that AuthRepository now writes inline, is taken out.)
 */
public final class AuthFunction implements g_2 {
    public final Function1 function;

    public AuthFunction(Function1 function) {
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        this.function.invoke(obj);
    }
}

package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each accepted item to the function. (Its apply branch, a merged copy of a mapping lambda
 * that AuthRepository now writes inline, is taken out.)
 */
public final class AuthFunction implements Consumer {
    public final Function1 function;

    public AuthFunction(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        this.function.invoke(obj);
    }
}

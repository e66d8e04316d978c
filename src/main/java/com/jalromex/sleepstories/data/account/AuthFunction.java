package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

import observers.ObserverFunction;

import sn.g_2;

/**
 * accept casts to ObserverFunction and apply casts to AuthResponseFunction, so only the method
 * matching the function passed in is usable.
 */
public final class AuthFunction implements sn.o_2, g_2 {
    public final Function1 function;

    public AuthFunction(Function1 function) {
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        ((ObserverFunction) this.function).invoke(obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return AuthRepository.invokeAuthResponse((AuthResponseFunction) this.function, obj);
    }
}

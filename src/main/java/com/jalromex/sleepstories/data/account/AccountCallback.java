/*
 * Wraps one stored object so it can serve as either an RxJava Consumer or an RxJava Function,
 * handing each call to that object or to an AccountRepository helper.
 */
package com.jalromex.sleepstories.data.account;

import listeners.UpdateListener;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Target must be an UpdateListener for accept, or an AccountDetailsFunction for apply.
 */
public final class AccountCallback implements Function, Consumer {
    /**
     * Set once in the constructor and cast on each call, so a target of the wrong type fails only
     * then, with ClassCastException.
     */
    public final Object target;

    public AccountCallback(Object target) {
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((UpdateListener) this.target).invoke(obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.invokeAccountDetails((AccountDetailsFunction) this.target, obj);
    }
}

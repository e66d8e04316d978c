/*
 * Lets one stored target act as the t8 session callback, an RxJava Consumer or an RxJava Function,
 * casting it on each call to the type that path needs.
 */
package com.jalromex.sleepstories.data.account;

import actions.AccountAction;

import consumers.ConsumerFunction;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.s5_2;
import io.reactivex.rxjava3.functions.Function;

public final class ConsumerCallback implements Function, Consumer, s5_2.g_2 {
    public final Object target;

    public ConsumerCallback(Object target) {
        this.target = target;
    }

    /**
     * Ignores the session argument and calls C0() on the object reached through the target's g.p
     * chain.
     */
    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        ((s5_2) this.target).g.p.C0();
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((ConsumerFunction) this.target).invoke(obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // Needs an AccountAction target, while accept needs a ConsumerFunction.
        return AccountRepository.invokeAccountAction((AccountAction) this.target, obj);
    }
}

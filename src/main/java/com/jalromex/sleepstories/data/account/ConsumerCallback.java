package com.jalromex.sleepstories.data.account;

import actions.AccountAction;

import consumers.ConsumerFunction;

import sn.g_2;

import t8.c4_2;
import t8.s5_2;

/**
 * Target must match the method called: s5_2 for a, ConsumerFunction for accept, AccountAction for
 * apply. A mismatch throws ClassCastException.
 */
public final class ConsumerCallback implements sn.o_2, g_2, s5_2.g_2 {
    public final Object target;

    public ConsumerCallback(Object target) {
        this.target = target;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        ((s5_2) this.target).g.p.C0();
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        ((ConsumerFunction) this.target).invoke(obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return AccountRepository.invokeAccountAction((AccountAction) this.target, obj);
    }
}

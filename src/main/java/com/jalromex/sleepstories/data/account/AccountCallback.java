package com.jalromex.sleepstories.data.account;

import listeners.UpdateListener;

import sn.g_2;

/**
 * Target must be an UpdateListener for accept, an AccountDetailsFunction for apply, or an m6.l for
 * invoke, which passes z.
 */
public final class AccountCallback implements sn.o_2, g_2, q6.q_2.a_2 {
    public final Object target;

    public AccountCallback(Object target) {
        this.target = target;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        ((UpdateListener) this.target).invoke(obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return AccountRepository.invokeAccountDetails((AccountDetailsFunction) this.target, obj);
    }

    @Override // q6.q_2.a_2
    public void invoke(Object obj) {
        m6.l player = (m6.l) this.target;
        ((n6.f0_2.c_2) obj).x0(player.z);
    }
}

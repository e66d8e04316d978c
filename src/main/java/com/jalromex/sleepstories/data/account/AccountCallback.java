package com.jalromex.sleepstories.data.account;

import listeners.UpdateListener;

import sn.g_2;

/**
 * Target must be an UpdateListener for accept, or an AccountDetailsFunction for apply.
 */
public final class AccountCallback implements sn.o_2, g_2 {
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
}

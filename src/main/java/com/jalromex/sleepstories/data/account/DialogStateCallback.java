/*
 * Adapts one stored target to the t8 session callback, an RxJava Consumer and an RxJava Function;
 * kind affects the cast only in accept.
 */
package com.jalromex.sleepstories.data.account;

import actions.UiAction;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.m8_2;
import t8.s5_2;
import io.reactivex.rxjava3.functions.Function;

public final class DialogStateCallback implements Function, Consumer, s5_2.g_2 {
    public final int kind;
    public final Object target;

    public DialogStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        m8_2 player = ((s5_2) this.target).g.p;
        // A null player or a false result from L0(1) skips l(), so in that case the callback does
        // nothing.
        if (player != null && player.L0(1)) {
            player.l();
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Kind 2 routes to AccountStateCallback; kind 1 and every other kind invoke the target as
        // a UiAction.
        switch (this.kind) {
            case 1:
                ((UiAction) this.target).invoke(obj);
                return;
            case 2:
                ((AccountStateCallback) this.target).invoke(obj);
                return;
            default:
                ((UiAction) this.target).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // apply ignores kind and needs an AccountStateCallback target.
        return AccountRepository.invokeAccountState((AccountStateCallback) this.target, obj);
    }
}

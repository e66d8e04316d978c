/*
 * Gives one stored target four callback roles, each casting it differently: an s5_2 for the t8
 * callback, a ResultFunction for accept, an AccountResponseFunction for apply, and a
 * CountDownLatch for the xd callback.
 */
package com.jalromex.sleepstories.data.account;

import handlers.ResultFunction;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.s5_2;
import io.reactivex.rxjava3.functions.Function;

public final class CountdownCallback implements Function, Consumer, xd.b_2, s5_2.g_2 {
    public final Object target;

    public CountdownCallback(Object target) {
        this.target = target;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        ((s5_2) this.target).g.p.T();
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((ResultFunction) this.target).invoke(obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.invokeAccountResponse((AccountResponseFunction) this.target, obj);
    }

    /**
     * Counts the latch down by one on each call and returns null; the task argument is not read,
     * so one call releases one waiting count.
     */
    @Override // xd.b_2
    public Object e(xd.j_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}

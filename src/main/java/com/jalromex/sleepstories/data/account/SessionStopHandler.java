/*
 * Serves one target either as the t8 session callback, calling d0() through its g.p chain, or as
 * an RxJava Function that needs a ResponseErrorMapper target and returns
 * AccountRepository.toUpdateAccountInterface's result.
 */
package com.jalromex.sleepstories.data.account;

import t8.c4_2;
import t8.s5_2;
import io.reactivex.rxjava3.functions.Function;

public final class SessionStopHandler implements Function, s5_2.g_2 {
    public final Object target;

    public SessionStopHandler(Object target) {
        this.target = target;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        ((s5_2) this.target).g.p.d0();
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.toUpdateAccountInterface((ResponseErrorMapper) this.target, obj);
    }
}

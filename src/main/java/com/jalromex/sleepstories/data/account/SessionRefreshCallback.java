/*
 * Holds one target set by either of two constructors: a Function1 for the Consumer and Function
 * paths, or an s5_2 for the t8 session callback. The constructor used decides which path can work.
 */
package com.jalromex.sleepstories.data.account;

import handlers.ResultCallbackFunction;

import kotlin.jvm.functions.Function1;

import nf.k_2;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.s5_2;
import t8.t8_2;
import t8.x4_2;
import io.reactivex.rxjava3.functions.Function;

public final class SessionRefreshCallback implements Function, Consumer, s5_2.g_2 {
    public final Object target;

    public SessionRefreshCallback(Function1 function) {
        this.target = function;
    }

    /**
     * The second argument is not stored.
     */
    public SessionRefreshCallback(s5_2 stub, n6.i0_2 ignored) {
        this.target = stub;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        x4_2 session = ((s5_2) this.target).g;
        // When R0() returns null, the callback leaves the session untouched; otherwise s runs with
        // the content session before K0 gets a t8_2 built from -6.
        if (session.p.R0() == null) {
            return;
        }
        session.s(contentSession);
        k_2.K0(new t8_2(-6));
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((ResultCallbackFunction) this.target).invoke(obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.toValidatePurchaseMapper((PurchaseValidationFunction) this.target, obj);
    }
}

/*
 * Serves one stored target through three callback interfaces, each casting it to a different type:
 * x4_2 for the t8 session callback, ValueListener for accept, and AccountMappingFunction for
 * apply. Only the path that matches the target's runtime type works; the others fail with
 * ClassCastException.
 */
package com.jalromex.sleepstories.data.account;

import handlers.AccountMappingFunction;

import listeners.ValueListener;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.s5_2;
import t8.x4_2;
import io.reactivex.rxjava3.functions.Function;

public final class CallbackAdapter implements Function, Consumer, s5_2.g_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // t8.s5_2.g_2
    public void a(c4_2.e_2 contentSession) {
        ((x4_2) this.target).f(contentSession);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Kind 1 and every other kind make the same ValueListener call, so kind does not change
        // what accept does.
        switch (this.kind) {
            case 1:
                ((ValueListener) this.target).invoke(obj);
                return;
            default:
                ((ValueListener) this.target).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AccountRepository.invokeAccountMapping((AccountMappingFunction) this.target, obj);
    }
}

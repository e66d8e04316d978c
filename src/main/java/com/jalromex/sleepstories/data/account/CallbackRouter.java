/*
 * RxJava Consumer that passes each item to a stored Kotlin function, which is cast to Function1 at
 * call time.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackRouter implements Consumer {
    public final int kind;
    public final Function function;

    /**
     * The parameter order here is function before kind, the reverse of ProfileRouter; kind is
     * stored but does not change the result.
     */
    public CallbackRouter(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Every kind calls the function directly.
        switch (this.kind) {
            default:
                ((Function1) this.function).invoke(obj);
                return;
        }
    }

}

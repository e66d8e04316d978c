package com.jalromex.sleepstories.data.account;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import sn.g_2;

public final class CallbackRouter implements g_2 {
    public final int kind;
    public final Function function;

    /**
     * The function comes before kind here, the reverse of the other routers' constructors, so
     * check the argument order at call sites.
     */
    public CallbackRouter(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        // Every kind calls the function directly.
        switch (this.kind) {
            default:
                ((Function1) this.function).invoke(obj);
                return;
        }
    }

}

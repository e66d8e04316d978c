package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that hands the Throwable of a failed subscription to the Kotlin function it wraps.
 */
public final class ErrorCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final Function1 function;

    public ErrorCallback(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        this.function.invoke(obj);
    }
}

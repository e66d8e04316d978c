package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that hands the result of an add (a success value) to the Kotlin function it wraps.
 */
public final class CompletionCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final Function1 function;

    public CompletionCallback(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        this.function.invoke(obj);
    }
}

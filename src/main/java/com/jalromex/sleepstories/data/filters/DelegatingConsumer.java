/*
 * Adapts one stored Kotlin function object to two RxJava interfaces, where each interface method
 * casts the delegate to a different concrete type.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

public final class DelegatingConsumer implements Function, Consumer {
    public final Function1 delegate;

    public DelegatingConsumer(Function1 delegate) {
        this.delegate = delegate;
    }

    /**
     * accept works only when the delegate is an EventHandler; any other delegate type throws
     * ClassCastException here.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((app.managesubscription.EventHandler)this.delegate).invoke(obj);
    }

    /**
     * apply needs an InteractivesListMapper delegate and hands it, with the item, to the
     * repository's mapper helper.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return InteractivesRepository.applyListMapper((InteractivesListMapper)this.delegate, obj);
    }
}

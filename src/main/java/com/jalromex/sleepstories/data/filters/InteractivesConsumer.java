/*
 * Serves as an RxJava Consumer that forwards each item to the v1_2 held in target, and as an
 * on.y_2 whose f passes a SingleEmitter to InteractivesRepository.subscribeInteractives.
 */
package com.jalromex.sleepstories.data.filters;

import f1.v1_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class InteractivesConsumer implements on.y_2, Consumer {
    /**
     * Each method casts this field differently, so only one role works per instance.
     */
    public final Object target;

    public InteractivesConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((v1_2) this.target).invoke(obj);
    }

    @Override
    public final void f(io.reactivex.rxjava3.core.SingleEmitter completion) {
        InteractivesRepository.subscribeInteractives((InteractivesRepository) this.target, completion);
    }
}

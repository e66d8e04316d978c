/*
 * Dual adapter: accept forwards each item to the ResponseHandlerLambda held in target, while f
 * passes a SingleEmitter to InteractivesRepository.subscribeInteractivesUpdate.
 */
package com.jalromex.sleepstories.data.filters;

import app.ui.actions4.ResponseHandlerLambda;
import io.reactivex.rxjava3.functions.Consumer;

public final class InteractivesUpdateConsumer implements on.y_2, Consumer {
    /**
     * The runtime type of this field decides which of the two methods can run without a
     * ClassCastException.
     */
    public final Object target;

    public InteractivesUpdateConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ResponseHandlerLambda) this.target).invoke(obj);
    }

    @Override
    public final void f(io.reactivex.rxjava3.core.SingleEmitter completion) {
        InteractivesRepository.subscribeInteractivesUpdate((InteractivesRepository) this.target, completion);
    }
}

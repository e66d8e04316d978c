package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function1;

import sn.o_2;

/**
 * The delegate is cast differently per method: accept needs an EventHandler and apply needs an
 * InteractivesListMapper.
 */
public final class DelegatingConsumer implements o_2, sn.g_2 {
    public final Function1 delegate;

    public DelegatingConsumer(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        ((app.managesubscription.EventHandler)this.delegate).invoke(obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return InteractivesRepository.applyListMapper((InteractivesListMapper)this.delegate, obj);
    }
}

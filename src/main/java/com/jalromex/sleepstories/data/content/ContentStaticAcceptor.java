package com.jalromex.sleepstories.data.content;

import q6.q_2;

/**
 * Here accept treats target as a ContentLambdaDispatcher, f as a ContentStaticRepository, and
 * invoke as a w6.d0_2 whose M is passed on.
 */
public final class ContentStaticAcceptor implements on.y_2, sn.g_2, q_2.a_2 {
    public final Object target;

    public ContentStaticAcceptor(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ContentLambdaDispatcher) this.target).invoke(obj);
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        ContentStaticRepository.onContentCacheSubscribed((ContentStaticRepository) this.target, emitter);
    }

    @Override
    public void invoke(Object obj) {
        Object obj2 = this.target;
        ((n6.f0_2.c_2) obj).C(((w6.d0_2) obj2).M);
    }
}

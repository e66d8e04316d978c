package com.jalromex.sleepstories.data.content;

/**
 * Here accept treats target as a ContentLambdaDispatcher and f as a ContentStaticRepository.
 */
public final class ContentStaticAcceptor implements on.y_2, sn.g_2 {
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
}

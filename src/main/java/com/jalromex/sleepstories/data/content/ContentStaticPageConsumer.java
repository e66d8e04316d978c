/*
 * Passes each accepted value, with the stored handler, to
 * ContentStaticRepository.invokeLoadErrorHandler. The field is typed Object, so a wrong target
 * fails only when accept first runs.
 */
package com.jalromex.sleepstories.data.content;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Here accept needs a ContentStaticErrorHandler target.
 */
public final class ContentStaticPageConsumer implements Consumer {
    public final Object target;

    public ContentStaticPageConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ContentStaticRepository.invokeLoadErrorHandler((ContentStaticErrorHandler) this.target, obj);
    }
}

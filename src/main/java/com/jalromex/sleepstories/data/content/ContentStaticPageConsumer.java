package com.jalromex.sleepstories.data.content;

/**
 * Here accept needs a ContentStaticErrorHandler target.
 */
public final class ContentStaticPageConsumer implements sn.g_2 {
    public final Object target;

    public ContentStaticPageConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ContentStaticRepository.invokeLoadErrorHandler((ContentStaticErrorHandler) this.target, obj);
    }
}

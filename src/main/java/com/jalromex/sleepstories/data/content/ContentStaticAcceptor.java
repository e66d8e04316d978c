package com.jalromex.sleepstories.data.content;

/**
 * Here accept treats target as a ContentLambdaDispatcher.
 */
public final class ContentStaticAcceptor implements sn.g_2 {
    public final Object target;

    public ContentStaticAcceptor(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ContentLambdaDispatcher) this.target).invoke(obj);
    }
}

/*
 * Forwards each accepted value to the stored target; any other target type makes accept throw
 * ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Here accept treats target as a ContentLambdaDispatcher.
 */
public final class ContentStaticAcceptor implements Consumer {
    public final Object target;

    public ContentStaticAcceptor(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ContentLambdaDispatcher) this.target).invoke(obj);
    }
}

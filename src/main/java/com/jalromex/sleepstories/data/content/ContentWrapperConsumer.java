package com.jalromex.sleepstories.data.content;

import app.coloring.ActivityLaunchErrorHandler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Here apply expects a ContentPairMapper target and accept an ActivityLaunchErrorHandler, and a
 * mismatch throws ClassCastException.
 */
public final class ContentWrapperConsumer implements Function, Consumer {
    public final fp.l target;

    public ContentWrapperConsumer(fp.l function1) {
        this.target = function1;
    }

    @Override
    public Object apply(Object obj) {
        return ContentCombinedRepository.applySearchCollections((ContentPairMapper) this.target, obj);
    }

    @Override
    public void accept(Object obj) {
        ((ActivityLaunchErrorHandler) this.target).invoke(obj);
    }
}

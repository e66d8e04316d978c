/*
 * Captures a ContentStaticRepository, an index and a callback. On invoke it passes them, with the
 * received Throwable, to ContentStaticRepository.onLoadDataError and returns the result; a
 * non-Throwable argument throws ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentStaticErrorHandler implements Function1 {
    public final ContentStaticRepository repository;
    public final int index;
    public final Function0 callback;

    public ContentStaticErrorHandler(ContentStaticRepository contentStaticRepository, int i, Function0 callback) {
        this.repository = contentStaticRepository;
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentStaticRepository.onLoadDataError(this.repository, this.index, this.callback, (Throwable) obj);
    }
}

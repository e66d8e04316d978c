/*
 * Captures a ContentDynamicRepository, an index and a callback. On invoke it passes them, with the
 * received Throwable, to ContentDynamicRepository.onLoadDataError and returns the result; an
 * argument that is not a Throwable throws ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentDynamicErrorHandler implements Function1 {
    public final ContentDynamicRepository repository;
    public final int index;
    public final Function0 callback;

    public ContentDynamicErrorHandler(ContentDynamicRepository contentDynamicRepository, int i, Function0 callback) {
        this.repository = contentDynamicRepository;
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentDynamicRepository.onLoadDataError(this.repository, this.index, this.callback, (Throwable) obj);
    }
}

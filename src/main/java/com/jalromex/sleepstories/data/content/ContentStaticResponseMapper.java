/*
 * Captures a ContentStaticRepository and a callback, then hands each received
 * ContentStaticResponse, with them, to ContentStaticRepository.onLoadDataResponse and returns the
 * result.
 */
package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentStaticResponseMapper implements Function1 {
    public final ContentStaticRepository repository;
    public final Function0 callback;

    public ContentStaticResponseMapper(ContentStaticRepository contentStaticRepository, Function0 callback) {
        this.repository = contentStaticRepository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException at this cast.
        return ContentStaticRepository.onLoadDataResponse(this.repository, this.callback, (ContentStaticResponse) obj);
    }
}

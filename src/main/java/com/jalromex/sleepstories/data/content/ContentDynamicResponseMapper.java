/*
 * Captures a ContentDynamicRepository and a callback, then hands each received
 * ContentDynamicResponse, with them, to ContentDynamicRepository.onContentResponseReceived and
 * returns the result.
 */
package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentDynamicResponseMapper implements Function1 {
    public final ContentDynamicRepository repository;
    public final Function0 callback;

    public ContentDynamicResponseMapper(ContentDynamicRepository contentDynamicRepository, Function0 callback) {
        this.repository = contentDynamicRepository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of any other type throws ClassCastException at this cast.
        return ContentDynamicRepository.onContentResponseReceived(this.repository, this.callback, (ContentDynamicResponse) obj);
    }
}

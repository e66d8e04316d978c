package com.jalromex.sleepstories.data.content;

/**
 * Captures repository, index and callback so that a Throwable can be forwarded to onLoadDataError
 * with that context.
 */
public final class ContentDynamicErrorHandler implements fp.l {
    public final ContentDynamicRepository repository;
    public final int index;
    public final fp.a_2 callback;

    public ContentDynamicErrorHandler(ContentDynamicRepository contentDynamicRepository, int i, fp.a_2 callback) {
        this.repository = contentDynamicRepository;
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentDynamicRepository.onLoadDataError(this.repository, this.index, this.callback, (Throwable) obj);
    }
}

/*
 * Error-side function for loading custom playlist suggestions. It takes a Throwable and passes it
 * to CustomPlaylistsSuggestionsCacheRepository.retryLoadOnError, together with the repository,
 * index and supplier bound at construction, and returns that method's result.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomPlaylistsErrorHandler implements Function1 {
    public final CustomPlaylistsSuggestionsCacheRepository repository;
    /**
     * Passed through unchanged; retryLoadOnError decides what it means.
     */
    public final int index;
    public final Function0 supplier;

    public CustomPlaylistsErrorHandler(CustomPlaylistsSuggestionsCacheRepository customPlaylistsSuggestionsCacheRepository, int i, Function0 function0) {
        this.repository = customPlaylistsSuggestionsCacheRepository;
        this.index = i;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 suggestionsSupplier = this.supplier;
        // Input that is not a Throwable throws ClassCastException before the repository is
        // reached.
        Throwable it = (Throwable) obj;
        return CustomPlaylistsSuggestionsCacheRepository.retryLoadOnError(this.repository, this.index, suggestionsSupplier, it);
    }
}

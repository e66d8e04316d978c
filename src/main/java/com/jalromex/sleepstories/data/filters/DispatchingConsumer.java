/*
 * RxJava Consumer that routes each item by the variant chosen at construction. The stored
 * Function1 is cast to a different concrete type in each branch, so the variant and the function
 * must be paired at construction.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class DispatchingConsumer implements Consumer {
    public final int variant;
    public final Function1 onData;

    public DispatchingConsumer(int i, Function1 function1) {
        this.variant = i;
        this.onData = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a CustomPlaylistsErrorHandler; every other value expects a
                // SearchResultsHandler.
                CustomPlaylistsSuggestionsCacheRepository.forwardLoadError((CustomPlaylistsErrorHandler) this.onData, obj);
                return;
            default:
                SearchRepositoryImpl.invokeLoadDataConsumer((components.SearchResultsHandler) this.onData, obj);
                return;
        }
    }
}

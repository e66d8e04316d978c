/*
 * Error function for loading recommended playlists: the Throwable input, the repository, the index
 * and the supplier go to RecommendedPlaylistRepository.onLoadDataError, and its result is
 * returned.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecommendedPlaylistErrorHandler implements Function1 {
    public final RecommendedPlaylistRepository repository;
    public final int index;
    public final Function0 supplier;

    public RecommendedPlaylistErrorHandler(RecommendedPlaylistRepository recommendedPlaylistRepository, int i, Function0 function0) {
        this.repository = recommendedPlaylistRepository;
        this.index = i;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.supplier;
        // Casting first means a non-Throwable input fails with ClassCastException and the
        // repository is never called.
        Throwable it = (Throwable) obj;
        return RecommendedPlaylistRepository.onLoadDataError(this.repository, this.index, function0, it);
    }
}

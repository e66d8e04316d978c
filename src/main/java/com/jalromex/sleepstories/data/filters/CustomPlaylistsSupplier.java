package com.jalromex.sleepstories.data.filters;

/**
 * Delegates to createMoshi on every invoke; nothing is cached here.
 */
public final class CustomPlaylistsSupplier implements fp.a_2 {
    @Override
    public final Object invoke() {
        return CustomPlaylistsSuggestionsSharedPrefsDataSource.createMoshi();
    }
}

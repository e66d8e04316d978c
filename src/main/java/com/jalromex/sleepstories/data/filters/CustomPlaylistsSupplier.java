/*
 * Stateless supplier that returns CustomPlaylistsSuggestionsSharedPrefsDataSource.createMoshi()
 * each time it is invoked.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;

public final class CustomPlaylistsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CustomPlaylistsSuggestionsSharedPrefsDataSource.createMoshi();
    }
}

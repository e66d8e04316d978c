/*
 * Supplier chosen by variant: 0 returns RecommendedPlaylistsSharedPrefsDataSource.createMoshi(),
 * and any other value returns LastPlayedSharedPrefsProfilesDataSource.createJsonAdapter().
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.LastPlayedSharedPrefsProfilesDataSource;
import kotlin.jvm.functions.Function0;

public final class StorageDefaultSupplier implements Function0 {
    public final int variant;

    public StorageDefaultSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Every nonzero variant, not only 1, takes the second branch.
        switch (this.variant) {
            case 0:
                return RecommendedPlaylistsSharedPrefsDataSource.createMoshi();
            default:
                return LastPlayedSharedPrefsProfilesDataSource.createJsonAdapter();
        }
    }
}

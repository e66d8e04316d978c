package com.jalromex.sleepstories.data.filters;

/**
 * Delegates to createMoshi on every invoke; nothing is cached here.
 */
public final class ProfileIconsSupplier implements fp.a_2 {
    @Override
    public final Object invoke() {
        return ProfileIconsStorageSharedPrefsDataSource.createMoshi();
    }
}

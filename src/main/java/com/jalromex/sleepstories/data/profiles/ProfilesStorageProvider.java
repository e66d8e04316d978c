/*
 * Each invoke returns the result of ProfilesStorageSharedPrefsDataSource.buildMoshi and takes no
 * input.
 */
package com.jalromex.sleepstories.data.profiles;

import kotlin.jvm.functions.Function0;

public final class ProfilesStorageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ProfilesStorageSharedPrefsDataSource.buildMoshi();
    }
}

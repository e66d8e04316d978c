/*
 * Binds a ProfilesCachingRepository and a callback, so that each FullProfileResponse given to
 * invoke is passed with both to the static saveLoadedProfile. Its result is returned unchanged.
 */
package com.jalromex.sleepstories.data.profiles;

import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FullProfileResponseMapper implements Function1 {
    public final ProfilesCachingRepository repository;
    public final Function0 callback;

    public FullProfileResponseMapper(ProfilesCachingRepository repository, Function0 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        Function0 callback = this.callback;
        // The cast requires a FullProfileResponse; any other argument fails here, before the
        // repository is reached.
        FullProfileResponse response = (FullProfileResponse) o;
        return ProfilesCachingRepository.saveLoadedProfile(repository, callback, response);
    }
}

/*
 * Binds an AllProfilesCachingRepository and a callback, so that each ShortProfilesResponse given
 * to invoke is passed with both to the static onShortProfilesLoaded. That method's result is
 * returned as is.
 */
package com.jalromex.sleepstories.data.profiles;

import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileResponseMapper implements Function1 {
    public final AllProfilesCachingRepository repository;
    public final Function0 callback;

    public ProfileResponseMapper(AllProfilesCachingRepository repository, Function0 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        Function0 callback = this.callback;
        // The cast requires a ShortProfilesResponse; any other argument fails here, before the
        // repository is reached.
        ShortProfilesResponse response = (ShortProfilesResponse) o;
        return AllProfilesCachingRepository.onShortProfilesLoaded(repository, callback, response);
    }
}

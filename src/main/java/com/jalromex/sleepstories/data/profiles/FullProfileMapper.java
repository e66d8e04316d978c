/*
 * Casts its argument to FullProfileResponse and returns ProfilesRepository.toProfile of it; any
 * other argument type fails at the cast.
 */
package com.jalromex.sleepstories.data.profiles;

import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse;

import kotlin.jvm.functions.Function1;

public final class FullProfileMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ProfilesRepository.toProfile((FullProfileResponse) o);
    }
}

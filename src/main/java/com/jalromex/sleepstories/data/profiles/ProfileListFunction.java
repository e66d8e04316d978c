/*
 * Casts its argument to List and returns ProfilesRepository.toCharacterIcons applied to it.
 */
package com.jalromex.sleepstories.data.profiles;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProfileListFunction implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ProfilesRepository.toCharacterIcons((List) o);
    }
}
